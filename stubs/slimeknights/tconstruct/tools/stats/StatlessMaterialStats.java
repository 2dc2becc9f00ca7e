// Stand-in for Tinkers' Construct's statless material stats: a stat type with no values.
package slimeknights.tconstruct.tools.stats;

import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

public record StatlessMaterialStats(MaterialStatsId type) implements IMaterialStats {
    public static final StatlessMaterialStats BINDING = of("binding"), BOWSTRING = of("bowstring"),
            MAILLE = of("maille"), SHIELD_CORE = of("shield_core"), ARROW_HEAD = of("arrow_head"),
            ARROW_SHAFT = of("arrow_shaft");

    private static StatlessMaterialStats of(String path) {
        return new StatlessMaterialStats(new MaterialStatsId("tconstruct", path));
    }

    @Override
    public MaterialStatsId getIdentifier() {
        return type;
    }
}

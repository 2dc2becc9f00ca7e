// Stand-in for Tinkers' Construct's skull stats.
package slimeknights.tconstruct.tools.stats;

import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

public record SkullStats(int durability, int armor) implements IMaterialStats {
    public static final MaterialStatsId ID = new MaterialStatsId("tconstruct", "skull");

    @Override
    public MaterialStatsId getIdentifier() {
        return ID;
    }
}

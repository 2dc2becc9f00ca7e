// Stand-in for Tinkers' Construct's head material stats.
package slimeknights.tconstruct.tools.stats;

import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

/**
 * Tinkers' head stats also hold a harvest tier.
 */
public record HeadMaterialStats(int durability, float miningSpeed, float attack) implements IMaterialStats {
    public static final MaterialStatsId ID = new MaterialStatsId("tconstruct", "head");

    @Override
    public MaterialStatsId getIdentifier() {
        return ID;
    }
}

// Stand-in for Tinkers' Construct's limb material stats.
package slimeknights.tconstruct.tools.stats;

import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

/**
 * Real limb stats add draw speed, accuracy.
 */
public record LimbMaterialStats(int durability, float velocity) implements IMaterialStats {
    public static final MaterialStatsId ID = new MaterialStatsId("tconstruct", "limb");

    @Override
    public MaterialStatsId getIdentifier() {
        return ID;
    }
}

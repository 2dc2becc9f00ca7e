// Stand-in for Tinkers' Construct's grip material stats.
package slimeknights.tconstruct.tools.stats;

import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

/**
 * Tinkers' grip stats also carry melee damage.
 */
public record GripMaterialStats(float durability, float accuracy) implements IMaterialStats {
    public static final MaterialStatsId ID = new MaterialStatsId("tconstruct", "grip");

    @Override
    public MaterialStatsId getIdentifier() {
        return ID;
    }
}

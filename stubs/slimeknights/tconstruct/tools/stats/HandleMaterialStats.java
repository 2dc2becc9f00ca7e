// Stand-in for Tinkers' Construct's handle material stats.
package slimeknights.tconstruct.tools.stats;

import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

/**
 * Tinkers' handle also scales mining speed, attack damage.
 */
public record HandleMaterialStats(float durability, float attackSpeed) implements IMaterialStats {
    public static final MaterialStatsId ID = new MaterialStatsId("tconstruct", "handle");

    @Override
    public MaterialStatsId getIdentifier() {
        return ID;
    }
}

// Stand-in for Tinkers' Construct's plating material stats, one stat type per armor slot.
package slimeknights.tconstruct.tools.stats;

import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

public record PlatingMaterialStats(MaterialStatsId type, int durability, float armor, float toughness,
                                   float knockbackResistance) implements IMaterialStats {
    public static final MaterialStatsId HELMET = new MaterialStatsId("tconstruct", "plating_helmet"),
            CHESTPLATE = new MaterialStatsId("tconstruct", "plating_chestplate"),
            LEGGINGS = new MaterialStatsId("tconstruct", "plating_leggings"),
            BOOTS = new MaterialStatsId("tconstruct", "plating_boots"),
            SHIELD = new MaterialStatsId("tconstruct", "plating_shield");

    @Override
    public MaterialStatsId getIdentifier() {
        return type;
    }
}

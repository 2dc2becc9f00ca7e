package me.solleza.tconjei;

import java.util.List;

import net.minecraftforge.fml.common.Mod;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.tools.stats.GripMaterialStats;
import slimeknights.tconstruct.tools.stats.HandleMaterialStats;
import slimeknights.tconstruct.tools.stats.HeadMaterialStats;
import slimeknights.tconstruct.tools.stats.LimbMaterialStats;
import slimeknights.tconstruct.tools.stats.PlatingMaterialStats;
import static slimeknights.tconstruct.tools.stats.StatlessMaterialStats.*;

/**
 * The mod's main class, which Forge loads. Its EMI plugin (me.solleza.tconjei.emi) reads the stat
 * ids of each tab from here by reflection, in the order the tab shows them.
 */
@Mod("tconjei")
public class TConJEI {
    public static final List<MaterialStatsId> HARVEST_STAT_IDS =
            List.of(HeadMaterialStats.ID, HandleMaterialStats.ID, BINDING.getIdentifier());
    public static final List<MaterialStatsId> RANGED_STAT_IDS =
            List.of(LimbMaterialStats.ID, GripMaterialStats.ID, BOWSTRING.getIdentifier());
    /**
     * Plating first: the armor page takes the first present stat as its core and skips its first
     * two info lines, durability and armor, which the plating rows show.
     */
    public static final List<MaterialStatsId> ARMOR_STAT_IDS = List.of(PlatingMaterialStats.HELMET,
            PlatingMaterialStats.CHESTPLATE, PlatingMaterialStats.LEGGINGS, PlatingMaterialStats.BOOTS,
            PlatingMaterialStats.SHIELD, MAILLE.getIdentifier(), SHIELD_CORE.getIdentifier());
    public static final List<MaterialStatsId> AMMO_STAT_IDS =
            List.of(ARROW_HEAD.getIdentifier(), ARROW_SHAFT.getIdentifier());
}

// Stand-in for a Tinkers' Construct tool part: an item of one stat type, made of a material.
package slimeknights.tconstruct.library.tools.part;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.tools.nbt.MaterialIdNBT;

public class ToolPartItem extends Item {
    private final MaterialStatsId statType;

    public ToolPartItem(ResourceLocation id, MaterialStatsId statType) {
        super(id);
        this.statType = statType;
    }

    /** A material fits when it has stats of this part's type. */
    public boolean canUseMaterial(MaterialId material) {
        return MaterialRegistry.getMaterialStats(material, statType).isPresent();
    }

    public ItemStack withMaterial(MaterialId material) {
        ItemStack stack = new ItemStack(this);
        new MaterialIdNBT(List.of(material)).updateStack(stack);
        return stack;
    }
}

// Stand-in for Tinkers' Construct's list of the materials an item is made of, kept in its tag.
package slimeknights.tconstruct.library.tools.nbt;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import slimeknights.tconstruct.library.materials.definition.MaterialId;

public record MaterialIdNBT(List<MaterialId> materials) {
    private static final String TAG = "tic_materials";

    @SuppressWarnings("unchecked")
    public static MaterialIdNBT from(ItemStack stack) {
        return new MaterialIdNBT((List<MaterialId>) stack.getTag().getOrDefault(TAG, List.of()));
    }

    public MaterialId getMaterial(int index) {
        return materials.get(index);
    }

    public void updateStack(ItemStack stack) {
        stack.getTag().put(TAG, materials);
    }
}

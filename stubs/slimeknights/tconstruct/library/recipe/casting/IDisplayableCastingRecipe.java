// Stand-in for Tinkers' Construct's casting recipe as a recipe viewer shows it.
package slimeknights.tconstruct.library.recipe.casting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface IDisplayableCastingRecipe {
    List<ItemStack> getCastItems();

    ItemStack getOutput();
}

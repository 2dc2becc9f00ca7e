// Stand-in for a Tinkers' Construct casting recipe: its cast items and its output.
package slimeknights.tconstruct.library.recipe.casting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record ItemCastingRecipe(List<ItemStack> getCastItems, ItemStack getOutput)
        implements IDisplayableCastingRecipe {
}

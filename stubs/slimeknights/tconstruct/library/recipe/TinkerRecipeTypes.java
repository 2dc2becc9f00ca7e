// Stand-in for Tinkers' Construct's recipe types.
package slimeknights.tconstruct.library.recipe;

import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.RegistryObject;
import slimeknights.tconstruct.library.recipe.casting.IDisplayableCastingRecipe;

/**
 * Only the basin casting type; Tinkers' registers many more.
 */
public final class TinkerRecipeTypes {
    public static final RegistryObject<RecipeType<IDisplayableCastingRecipe>> CASTING_BASIN =
            new RegistryObject<>(new RecipeType<>() {
            });

    private TinkerRecipeTypes() {
    }
}

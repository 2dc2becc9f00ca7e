// Stand-in for Tinkers' Construct's material recipes: the items that count as a material, and the
// fluids cast as it.
package slimeknights.tconstruct.library.recipe.material;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import slimeknights.tconstruct.library.materials.definition.MaterialId;

public final class MaterialRecipeCache {
    private static final Map<MaterialId, List<ItemStack>> ITEMS = new HashMap<>();
    private static final Map<MaterialId, List<FluidStack>> FLUIDS = new HashMap<>();

    private MaterialRecipeCache() {
    }

    /** Filled by the example and tests, in the recipe loading's place. */
    public static void addItem(MaterialId material, ItemStack item) {
        ITEMS.computeIfAbsent(material, m -> new ArrayList<>()).add(item);
    }

    public static void addFluid(MaterialId material, FluidStack fluid) {
        FLUIDS.computeIfAbsent(material, m -> new ArrayList<>()).add(fluid);
    }

    public static List<ItemStack> getItems(MaterialId material) {
        return ITEMS.getOrDefault(material, List.of());
    }

    public static List<FluidStack> getFluids(MaterialId material) {
        return FLUIDS.getOrDefault(material, List.of());
    }
}

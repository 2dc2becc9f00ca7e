package me.solleza.tconjei;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.Material;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.recipe.material.MaterialRecipeCache;

/** One Tinkers' material, with what the EMI pages show of it. */
public record MaterialWrapper(Material material) {
    public MaterialId getMaterialId() {
        return material.getIdentifier();
    }

    /** True when the material has stats for any of the ids. */
    public boolean hasStats(List<MaterialStatsId> ids) {
        return ids.stream().anyMatch(id -> getStats(id).isPresent());
    }

    public Optional<IMaterialStats> getStats(MaterialStatsId id) {
        return MaterialRegistry.getMaterialStats(getMaterialId(), id);
    }

    public List<ModifierEntry> getTraits(MaterialStatsId id) {
        return MaterialRegistry.getTraits(getMaterialId(), id);
    }

    /** The items that count as this material in its material recipes. */
    public List<ItemStack> getInputs() {
        return MaterialRecipeCache.getItems(getMaterialId());
    }

    /** The fluid cast as this material, or an empty stack. */
    public FluidStack getFluidStack() {
        return MaterialRecipeCache.getFluids(getMaterialId()).stream().findFirst().orElse(FluidStack.EMPTY);
    }
}

// Stand-in for Minecraft's recipe manager: the loaded recipes, by type.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecipeManager {
    private final Map<RecipeType<?>, List<Object>> byType = new HashMap<>();

    /**
     * The game's class has no such method; data reloading fills its recipes.
     */
    public <T> void add(RecipeType<T> type, T recipe) {
        byType.computeIfAbsent(type, t -> new ArrayList<>()).add(recipe);
    }

    /** getAllRecipesFor(type) */
    @SuppressWarnings("unchecked")
    public <T> List<T> m_44013_(RecipeType<T> type) {
        return (List<T>) byType.getOrDefault(type, List.of());
    }
}

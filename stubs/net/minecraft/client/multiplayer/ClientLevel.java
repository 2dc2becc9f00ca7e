// Stand-in for Minecraft's client level: its recipe manager.
package net.minecraft.client.multiplayer;

import net.minecraft.world.item.crafting.RecipeManager;

public class ClientLevel {
    private final RecipeManager recipeManager = new RecipeManager();

    /** getRecipeManager() */
    public RecipeManager m_7465_() {
        return recipeManager;
    }
}

// Stand-in for Minecraft's recipe type: a key for recipes of one kind.
package net.minecraft.world.item.crafting;

public interface RecipeType<T> {
}

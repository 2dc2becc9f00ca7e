// Stand-in for Minecraft's tag key, holding the values that the game's tag loading binds to it.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    public final ResourceLocation location;
    /** Filled by the example and tests, in the game's place. */
    public final List<T> values = new ArrayList<>();

    public TagKey(ResourceLocation location) {
        this.location = location;
    }
}

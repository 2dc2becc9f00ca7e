// Stand-in for Tinkers' Construct's material id.
package slimeknights.tconstruct.library.materials.definition;

import net.minecraft.resources.ResourceLocation;

public class MaterialId extends ResourceLocation {
    public MaterialId(String namespace, String path) {
        super(namespace, path);
    }

    /** As a material variant: a plain material id is its own base material. */
    public MaterialId getId() {
        return this;
    }
}

package me.solleza.tconjei;

import java.util.List;

import slimeknights.tconstruct.library.materials.MaterialRegistry;

public final class Utils {
    private Utils() {
    }

    /** A wrapper for each material of Tinkers' material registry, in its order. */
    public static List<MaterialWrapper> getMaterialWrappers() {
        return MaterialRegistry.getMaterials().stream().map(MaterialWrapper::new).toList();
    }
}

// Stand-in for Tinkers' Construct's client cache of material colours.
package slimeknights.tconstruct.library.client.materials;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.TextColor;
import slimeknights.tconstruct.library.materials.definition.MaterialId;

public final class MaterialTooltipCache {
    private static final Map<MaterialId, Integer> COLORS = new HashMap<>();

    private MaterialTooltipCache() {
    }

    /** Filled by the example and tests, in the material render info's place. */
    public static void setColor(MaterialId material, int rgb) {
        COLORS.put(material, rgb);
    }

    /** White for a material with no colour. */
    public static TextColor getColor(MaterialId material) {
        return new TextColor(COLORS.getOrDefault(material, 0xFFFFFF));
    }
}

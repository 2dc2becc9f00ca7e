// Stand-in for EMI's recipe category: an id, an icon and the name EMI shows for it.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.render.EmiTexture;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class EmiRecipeCategory {
    public final ResourceLocation id;
    public final EmiTexture icon;

    public EmiRecipeCategory(ResourceLocation id, EmiTexture icon) {
        this.id = id;
        this.icon = icon;
    }

    public Component getName() {
        return Component.m_237110_("emi.category." + id.getNamespace() + "." + id.getPath().replace('/', '.'));
    }
}

// Stand-in for a Tinkers' Construct modifier: its id, colour and description.
package slimeknights.tconstruct.library.modifiers;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public record Modifier(ResourceLocation id, int color) {
    String translationKey() {
        return "modifier." + id.getNamespace() + "." + id.getPath();
    }

    public List<Component> getDescriptionList() {
        return List.of(Component.m_237110_(translationKey() + ".description"));
    }
}

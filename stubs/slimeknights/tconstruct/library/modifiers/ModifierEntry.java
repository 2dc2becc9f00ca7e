// Stand-in for Tinkers' Construct's modifier entry: a modifier as a material trait.
package slimeknights.tconstruct.library.modifiers;

import net.minecraft.network.chat.Component;

public record ModifierEntry(Modifier modifier) {
    public Modifier getModifier() {
        return modifier;
    }

    /** The modifier's name in the modifier's colour. */
    public Component getDisplayName() {
        return Component.m_237110_(modifier.translationKey()).withColor(modifier.color());
    }
}

// Stand-in for Minecraft's text style: its colour, or null for none.
package net.minecraft.network.chat;

public record Style(TextColor color) {
    /** getColor() */
    public TextColor m_131176_() {
        return color;
    }
}

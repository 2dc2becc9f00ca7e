// Stand-in for Minecraft's text colour: an RGB value.
package net.minecraft.network.chat;

public record TextColor(int rgb) {
    /** getValue() */
    public int m_131265_() {
        return rgb;
    }
}

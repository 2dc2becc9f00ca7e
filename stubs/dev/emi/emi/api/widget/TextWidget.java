// Stand-in for EMI's text widget.
package dev.emi.emi.api.widget;

import net.minecraft.network.chat.Component;

public class TextWidget extends Widget {
    public enum Alignment { START, CENTER, END }

    /**
     * No shadow flag here; EMI's constructor also takes one.
     */
    public TextWidget(Component text, int x, int y, int color) {
        super("text", x, y, 0, 0);
        this.text = text;
        this.color = color;
        this.alignment = Alignment.START;
    }

    public TextWidget horizontalAlign(Alignment alignment) {
        this.alignment = alignment;
        return this;
    }
}

// Stand-in for EMI's widget: what a recipe page drew, kept to be read back.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.stack.EmiIngredient;

import java.util.List;

import net.minecraft.network.chat.Component;

/**
 * EMI's Widget is abstract and renders itself; this one only stores fields to print.
 */
public class Widget {
    public final String kind;
    public final int x, y, width, height;
    public Component text;
    public int color;
    public TextWidget.Alignment alignment;
    public EmiIngredient ingredient;
    public List<Component> tooltip = List.of();

    public Widget(String kind, int x, int y, int width, int height) {
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return kind + " " + x + "," + y + (width > 0 ? " " + width + "x" + height : "")
                + (text != null ? " \"" + text + "\" #" + String.format("%06X", color) + " " + alignment : "")
                + (ingredient != null ? " " + ingredient.getEmiStacks() : "")
                + (tooltip.isEmpty() ? "" : " tooltip " + tooltip);
    }
}

// Stand-in for EMI's widget holder: keeps every widget a recipe page adds.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.stack.EmiIngredient;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class WidgetHolder {
    public final List<Widget> widgets = new ArrayList<>();

    private <T extends Widget> T add(T widget) {
        widgets.add(widget);
        return widget;
    }

    public SlotWidget addSlot(EmiIngredient ingredient, int x, int y) {
        return add(new SlotWidget("slot", ingredient, x, y, 18, 18));
    }

    /**
     * capacity is ignored; EMI fills the tank in proportion to it.
     */
    public SlotWidget addTank(EmiIngredient ingredient, int x, int y, int width, int height, long capacity) {
        return add(new SlotWidget("tank", ingredient, x, y, width, height));
    }

    /**
     * shadow is dropped; EMI uses it.
     */
    public TextWidget addText(Component text, int x, int y, int color, boolean shadow) {
        return add(new TextWidget(text, x, y, color));
    }

    public Widget addTooltipText(List<Component> tooltip, int x, int y, int width, int height) {
        Widget widget = add(new Widget("tooltip", x, y, width, height));
        widget.tooltip = tooltip;
        return widget;
    }
}

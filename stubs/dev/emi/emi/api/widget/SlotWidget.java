// Stand-in for EMI's slot widget, a tank included.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.stack.EmiIngredient;

public class SlotWidget extends Widget {
    public boolean drawBack = true;

    /**
     * EMI's constructor takes only the ingredient and position.
     */
    public SlotWidget(String kind, EmiIngredient ingredient, int x, int y, int width, int height) {
        super(kind, x, y, width, height);
        this.ingredient = ingredient;
    }

    public SlotWidget drawBack(boolean drawBack) {
        this.drawBack = drawBack;
        return this;
    }
}

// Stand-in for EMI's stack: an item (with its tag) or a fluid, and an amount.
package dev.emi.emi.api.stack;

import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluid;

/**
 * EMI's EmiStack is abstract with item and fluid subclasses; here one class holds either as a
 * plain key.
 */
public class EmiStack implements EmiIngredient {
    public static final EmiStack EMPTY = new EmiStack(null, Map.of(), 0);
    private final Object key;
    private final Map<String, Object> tag;
    private final long amount;

    private EmiStack(Object key, Map<String, Object> tag, long amount) {
        this.key = key;
        this.tag = tag;
        this.amount = amount;
    }

    public static EmiStack of(ItemLike item) {
        return of(new ItemStack(item));
    }

    public static EmiStack of(ItemStack stack) {
        return new EmiStack(stack.getItem(), stack.getTag(), stack.getCount());
    }

    public static EmiStack of(Fluid fluid, long amount) {
        return new EmiStack(fluid, Map.of(), amount);
    }

    @Override
    public List<EmiStack> getEmiStacks() {
        return List.of(this);
    }

    @Override
    public boolean isEmpty() {
        return key == null || amount <= 0;
    }

    @Override
    public String toString() {
        return amount + " " + key + (tag.isEmpty() ? "" : tag);
    }
}

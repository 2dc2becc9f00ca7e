// Stand-in for Minecraft's item stack: an item, a count and a tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    private final Item item;
    private final int count;
    private final CompoundTag tag = new CompoundTag();

    public ItemStack(ItemLike item) {
        this.item = item.asItem();
        this.count = 1;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public CompoundTag getTag() {
        return tag;
    }

    /** As the game's: the count and the item, not the tag. */
    @Override
    public String toString() {
        return count + " " + item;
    }
}

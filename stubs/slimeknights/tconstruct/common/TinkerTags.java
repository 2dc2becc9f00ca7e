// Stand-in for Tinkers' Construct's tags: the item tags of each kind of tool.
package slimeknights.tconstruct.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Holds only four tool tags; Tinkers' Construct defines many more item tags.
 */
public final class TinkerTags {
    private TinkerTags() {
    }

    public static final class Items {
        public static final TagKey<Item> HARVEST = tag("modifiable/harvest"), RANGED = tag("modifiable/ranged"),
                ARMOR = tag("modifiable/armor"), AMMO = tag("modifiable/ammo");

        private Items() {
        }

        private static TagKey<Item> tag(String path) {
            return new TagKey<>(new ResourceLocation("tconstruct", path));
        }
    }
}

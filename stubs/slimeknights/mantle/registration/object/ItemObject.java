// Stand-in for Mantle's item object: a registered item.
package slimeknights.mantle.registration.object;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public class ItemObject extends RegistryObject<Item> {
    public ItemObject(String namespace, String path) {
        super(new Item(new ResourceLocation(namespace, path)));
    }
}

// Stand-in for Mantle's registry helper: the values bound to a tag.
package slimeknights.mantle.util;

import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public final class RegistryHelper {
    private RegistryHelper() {
    }

    public static <T> Stream<T> getTagValueStream(TagKey<T> tag) {
        return tag.values.stream();
    }
}

// Stand-in for the game: item tags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    /**
     * Fishes.
     */
    public static final TagKey<Item> f_13156_ = new TagKey<>("items", new ResourceLocation("minecraft", "fishes"));
}

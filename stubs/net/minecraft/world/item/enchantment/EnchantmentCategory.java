// Stand-in for the game: which items an enchantment can go on.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;

public enum EnchantmentCategory {
    FISHING_ROD;

    public boolean canEnchant(Item item) {
        return item instanceof FishingRodItem;
    }
}

// Stand-in for the game: a book that stores enchantments.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Properties properties) {
        super(properties);
    }

    public static void m_41153_(ItemStack stack, EnchantmentInstance instance) {
        // Overwrites a level already stored; the game keeps the higher of the two.
        stack.getStoredEnchantments().put(instance.enchantment, instance.level);
    }
}

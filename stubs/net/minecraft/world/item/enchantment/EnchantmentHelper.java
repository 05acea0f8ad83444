// Stand-in for the game: enchantment levels on stacks and the enchanting table's offers.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return stack.getEnchantments().getOrDefault(enchantment, 0);
    }

    /**
     * What the table may offer for a stack at a power: each enchantment the table may apply, at
     * its highest level whose cost range holds the power.
     */
    public static List<EnchantmentInstance> getAvailableEnchantmentResults(int power, ItemStack stack, boolean allowTreasure) {
        List<EnchantmentInstance> offers = new ArrayList<>();
        for (Enchantment enchantment : ForgeRegistries.ENCHANTMENTS.entries().values()) {
            // allowTreasure is ignored; the game skips treasure enchantments unless it is true.
            if (!enchantment.canApplyAtEnchantingTable(stack)) continue;
            for (int level = enchantment.m_6586_(); level >= enchantment.getMinLevel(); level--) {
                if (power >= enchantment.m_6183_(level) && power <= enchantment.m_6175_(level)) {
                    offers.add(new EnchantmentInstance(enchantment, level));
                    break;
                }
            }
        }
        return offers;
    }
}

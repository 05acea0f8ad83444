/*
 * Enchantment whose availability follows the minigame duration setting. When that setting is 0, it
 * cannot be applied to any item or offered at an enchanting table; otherwise the base class rules
 * apply. It allows levels 1 and 2, with enchanting cost rising by 10 per level.
 */
package net.landano.chum.enchantment.contents;

import net.landano.chum.config.Config;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class AbatementEnchantment extends Enchantment {

    public AbatementEnchantment(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot... applicableSlots) {
        super(rarity, category, applicableSlots);
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        if (Config.fishingMinigameDurationModifier > 0) {
            return super.m_6081_(stack);
        }
        return false;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        if (Config.fishingMinigameDurationModifier > 0) {
            return super.canApplyAtEnchantingTable(stack);
        }
        return false;
    }

    @Override
    public int m_6586_() {
        return 2;
    }

    /**
     * Level 1 needs at least 10 and level 2 at least 20; the max cost below adds 15, giving 25 and
     * 35.
     */
    public int m_6183_(int pEnchantmentLevel) {
        return pEnchantmentLevel * 10;
    }

    public int m_6175_(int pEnchantmentLevel) {
        return this.m_6183_(pEnchantmentLevel) + 15;
    }
}

/*
 * Registers two fishing-rod enchantments in the chum namespace through a deferred register:
 * Abatement as uncommon and Heavy Hook as rare, both for the main hand slot. The suppliers only
 * create the instances when the registry event fires. That requires register to be called with the
 * mod event bus during setup.
 */
package net.landano.chum.enchantment;

import net.landano.chum.enchantment.contents.AbatementEnchantment;
import net.landano.chum.enchantment.contents.HeavyHookEnchantment;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "chum");

    /**
     * The category limits both enchantments to fishing rods. Their own classes also block them
     * when the minigame duration setting is 0.
     */
    public static RegistryObject<Enchantment> ABATEMENT = ENCHANTMENTS.register("abatement",
            () -> new AbatementEnchantment(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.FISHING_ROD, EquipmentSlot.MAINHAND));

    public static RegistryObject<Enchantment> HEAVY_HOOK = ENCHANTMENTS.register("heavy_hook",
            () -> new HeavyHookEnchantment(Enchantment.Rarity.RARE, EnchantmentCategory.FISHING_ROD, EquipmentSlot.MAINHAND));

    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}

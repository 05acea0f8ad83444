/*
 * Declares the mod's creative tab through a DeferredRegister and fills it with items from
 * ModEnchantments, ModItems and ModBlocks. The tab is built only when the register fires after
 * register(eventBus) has been called.
 */
package net.landano.chum.item;

import java.util.Iterator;

import net.landano.chum.block.ModBlocks;
import net.landano.chum.enchantment.ModEnchantments;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {

    /**
     * Entries are held here and only created once register(IEventBus) attaches this register to
     * the bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "chum");

    /**
     * Both the icon supplier and the display lambda run later, so the RegistryObjects they call
     * get() on must already be registered by then.
     */
    public static final RegistryObject<CreativeModeTab> CHUM_TAB = CREATIVE_MODE_TABS.register("chum_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModBlocks.CANNED_WORMS.get()))
                    .m_257941_(Component.m_237115_("creativetab.chum_tab"))
                    .m_257501_((pParameters, output) -> {

                        // Adds one enchanted book per mod enchantment, each at the level
                        // current.m_6586_() returns.
                        for (Iterator<RegistryObject<Enchantment>> e = ModEnchantments.ENCHANTMENTS.getEntries().iterator(); e.hasNext(); ) {
                            Enchantment current = e.next().get();
                            ItemStack book = new ItemStack(Items.f_42690_);
                            EnchantedBookItem.m_41153_(book, new EnchantmentInstance(current, current.m_6586_()));
                            output.m_246342_(book);
                        }

                        // Adds every ModItems entry in the order it was registered.
                        for (Iterator<RegistryObject<Item>> i = ModItems.ITEMS.getEntries().iterator(); i.hasNext(); ) {
                            output.m_246326_(i.next().get());
                        }

                        // Canned worms has no entry in ModItems.ITEMS, so it is added on its own,
                        // after all the other items.
                        output.m_246326_(ModBlocks.CANNED_WORMS.get());


                    })
                    .m_257652_());


    /**
     * Must be called with the mod event bus during setup; otherwise the tab is never created.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}

/*
 * Holds the block register and a separate item register for block items, both in the chum
 * namespace. register must attach both to the mod event bus before any RegistryObject here is
 * read. The canned worms item is built lazily from CANNED_WORMS.get(), so it relies on Forge
 * firing the block registry before the item registry.
 */
package net.landano.chum.block;

import net.landano.chum.block.contents.CannedWormsBlock;
import net.landano.chum.food.ModFoods;
import net.landano.chum.item.contents.CannedWormsItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "chum");

    /**
     * Block items are kept out of ModItems, so the creative tab lists them on their own.
     */
    public static final DeferredRegister<Item> BLOCK_ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "chum");

    /**
     * The block and its item share the id canned_worms, which is allowed because blocks and items
     * are separate registries.
     */
    public static final RegistryObject<Block> CANNED_WORMS = BLOCKS.register("canned_worms",
            () -> new CannedWormsBlock(BlockBehaviour.Properties.m_284310_()));

    /**
     * Eaten as worms, 16 uses; the damage value counts the uses.
     */
    public static final RegistryObject<Item> CANNED_WORMS_ITEM = BLOCK_ITEMS.register("canned_worms",
            () -> new CannedWormsItem(CANNED_WORMS.get(), new Item.Properties().m_41489_(ModFoods.WORMS).m_41503_(16)));

    /**
     * Neither register's entries exist until the bus passed here fires its registry events.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        BLOCK_ITEMS.register(eventBus);
    }
}

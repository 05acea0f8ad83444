/*
 * Registers the mod's items under the "chum" namespace through one DeferredRegister. Each entry
 * holds a supplier that builds the item only when the registry fires, and the foods take their
 * FoodProperties from ModFoods. Canned foods use CannedFoodItem, which hands back CAN or JUNK_CAN
 * when eaten. The other entries are the bait bucket, the fishing book and one FishingHookItem per
 * HookType material. register(eventBus) must run before any RegistryObject here is read with
 * get().
 */
package net.landano.chum.item;

import net.landano.chum.fishing.HookType;
import net.landano.chum.food.ModFoods;
import net.landano.chum.item.contents.BaitBucketItem;
import net.landano.chum.item.contents.CannedEnchantedGoldenAppleItem;
import net.landano.chum.item.contents.CannedFoodItem;
import net.landano.chum.item.contents.FishingBookItem;
import net.landano.chum.item.contents.FishingHookItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * ModCreativeModeTabs iterates this register's entries, so every item added here also shows up
     * in the creative tab.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "chum");

    /**
     * Calling get() on a RegistryObject before the registry has fired throws, because the supplier
     * has not run yet.
     */
    public static final RegistryObject<Item> CANNED_APPLE = ITEMS.register("canned_apple",
            () -> new CannedFoodItem(new Item.Properties().m_41489_(ModFoods.APPLE)));

    public static final RegistryObject<Item> CANNED_SWEET_BERRIES = ITEMS.register("canned_sweet_berries",
            () -> new CannedFoodItem(new Item.Properties().m_41489_(ModFoods.SWEET_BERRIES)));

    public static final RegistryObject<Item> CANNED_MUSHROOMS = ITEMS.register("canned_mushrooms",
            () -> new CannedFoodItem(new Item.Properties().m_41489_(ModFoods.MUSHROOM_STEW)));

    public static final RegistryObject<Item> CANNED_GLOW_BERRIES = ITEMS.register("canned_glow_berries",
            () -> new CannedFoodItem(new Item.Properties().m_41489_(ModFoods.GLOW_BERRIES)));

    public static final RegistryObject<Item> CANNED_CARROT = ITEMS.register("canned_carrot",
            () -> new CannedFoodItem(new Item.Properties().m_41489_(ModFoods.CARROT)));

    public static final RegistryObject<Item> CANNED_MELON_SLICE = ITEMS.register("canned_melon_slice",
            () -> new CannedFoodItem(new Item.Properties().m_41489_(ModFoods.MELON_SLICE)));

    public static final RegistryObject<Item> CANNED_BEETROOT = ITEMS.register("canned_beetroot",
            () -> new CannedFoodItem(new Item.Properties().m_41489_(ModFoods.BEETROOT)));

    public static final RegistryObject<Item> CANNED_GOLDEN_APPLE = ITEMS.register("canned_golden_apple",
            () -> new CannedFoodItem(new Item.Properties().m_41489_(ModFoods.GOLDEN_APPLE)));

    public static final RegistryObject<Item> CANNED_GOLDEN_CARROT = ITEMS.register("canned_golden_carrot",
            () -> new CannedFoodItem(new Item.Properties().m_41489_(ModFoods.GOLDEN_CARROT)));

    /**
     * Uses CannedEnchantedGoldenAppleItem instead of CannedFoodItem, which keeps
     * EnchantedGoldenAppleItem behaviour and still hands back a can after eating.
     */
    public static final RegistryObject<Item> CANNED_ENCHANTED_GOLDEN_APPLE = ITEMS.register("canned_enchanted_golden_apple",
            () -> new CannedEnchantedGoldenAppleItem(new Item.Properties().m_41489_(ModFoods.ENCHANTED_GOLDEN_APPLE)));

    /**
     * Given to the player by the canned food items after eating, in about 80% of cases.
     */
    public static final RegistryObject<Item> CAN = ITEMS.register("can",
            () -> new Item(new Item.Properties()));

    /**
     * A plain Item made edible only by the FoodProperties it is given, so eating it returns no
     * can.
     */
    public static final RegistryObject<Item> GREEN_ALGAE = ITEMS.register("green_algae",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.GREEN_ALGAE)));

    /**
     * Given in place of CAN when the random roll in the canned food items is below 0.2.
     */
    public static final RegistryObject<Item> JUNK_CAN = ITEMS.register("junk_can",
            () -> new Item(new Item.Properties()));

    /**
     * Both property calls receive 16; BaitBucketItem adds a tooltip and returns true from
     * m_142522_ for every stack.
     */
    public static final RegistryObject<Item> BAIT_BUCKET = ITEMS.register("bait_bucket",
            () -> new BaitBucketItem(new Item.Properties().m_41503_(16).m_41499_(16)));

    /**
     * m_41487_(1) is applied to the properties of this book, which opens a BookViewScreen on the
     * client when used.
     */
    public static final RegistryObject<Item> FISHING_BOOK = ITEMS.register("fishing_book",
            () -> new FishingBookItem(new Item.Properties().m_41487_(1)));

    /**
     * One hook for each material; EMPTY stands for no hook and has no item.
     */
    public static final RegistryObject<Item> IRON_HOOK = ITEMS.register("iron_hook",
            () -> new FishingHookItem(new Item.Properties(), HookType.IRON));

    /**
     * Each hook item stores its HookType, which FishingHookItem uses to choose its tooltip.
     */
    public static final RegistryObject<Item> GOLD_HOOK = ITEMS.register("gold_hook",
            () -> new FishingHookItem(new Item.Properties(), HookType.GOLD));

    public static final RegistryObject<Item> COPPER_HOOK = ITEMS.register("copper_hook",
            () -> new FishingHookItem(new Item.Properties(), HookType.COPPER));

    public static final RegistryObject<Item> DIAMOND_HOOK = ITEMS.register("diamond_hook",
            () -> new FishingHookItem(new Item.Properties(), HookType.DIAMOND));

    public static final RegistryObject<Item> NETHERITE_HOOK = ITEMS.register("netherite_hook",
            () -> new FishingHookItem(new Item.Properties(), HookType.NETHERITE));


    /**
     * Call once with the mod event bus during setup, so the suppliers above run when the item
     * registry fires.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}

/*
 * Checks the mod's items, block, creative tab, paintings and resource files with the mod loaded.
 * It covers eating canned food and canned worms, placing and saving the worms block, tab order,
 * tooltips, and how the fishing book splits between server and client. It also checks that every
 * name the code or registers use has a texture, model, sound or translation. Tests that need a
 * player start a fresh world through Host. eat runs a full use cycle at once, cans totals both
 * kinds of can, and json reads resources from the classpath.
 */
package net.landano.chum;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

import org.junit.jupiter.api.Test;

import com.google.gson.*;

import net.landano.chum.block.ModBlocks;
import net.landano.chum.enchantment.ModEnchantments;
import net.landano.chum.item.*;
import net.landano.chum.painting.ModPaintings;
import net.landano.chum.sound.ModSounds;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.*;

class ItemsTest {
    /**
     * Reading Host.LOADER during class init loads the mod, so tests that never call Host.world
     * still see registered entries.
     */
    static final Object LOADED = Host.LOADER;
    /**
     * The second tooltip line expected on both bait items.
     */
    static final String BAIT = "Hold in your other hand while casting to get bites sooner";

    /**
     * Skips the use duration by starting and completing use at once, then returns whatever the
     * main hand holds afterwards, which can be a different stack.
     */
    private static ItemStack eat(Player player, ItemStack stack) {
        player.m_21008_(MAIN_HAND, stack);
        player.startUsingItem(MAIN_HAND);
        player.completeUsingItem();
        return player.m_21205_();
    }

    private static int cans(Player player) {
        // Either kind of can counts toward the total.
        return player.m_150109_().countItem(ModItems.CAN.get()) + player.m_150109_().countItem(ModItems.JUNK_CAN.get());
    }

    private static List<String> tooltip(Item item) {
        // Tooltip lines built with a null level and normal flags, as plain strings.
        return new ItemStack(item).getTooltipLines(null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void cannedFoodFeedsAndHandsBackACanOnTheServerOnly() {
        var player = Host.world().join(0, 64, 0);
        int meals = 0;
        for (Item food : List.of(ModItems.CANNED_GOLDEN_APPLE.get(), ModItems.CANNED_ENCHANTED_GOLDEN_APPLE.get())) {
            meals++;
            for (Player p : List.of(player, Minecraft.m_91087_().f_91074_)) {
                p.getFoodData().setFoodLevel(0);
                // A stack of 2 drops to 1 on both sides.
                assertEquals(1, eat(p, new ItemStack(food, 2)).m_41613_());
                // Food starts at 0, so it ends at exactly the food's nutrition.
                assertEquals(food.getFoodProperties().nutrition(), p.getFoodData().getFoodLevel());
                // meals counts the foods eaten so far: the server player gains one can per meal,
                // while the client player eating the same gains none.
                assertEquals(p == player ? meals : 0, cans(p));
            }
            // Each listed effect must be present on the server player exactly as given.
            for (var effect : food.getFoodProperties().effects()) assertEquals(effect.effect(), player.getEffect(effect.effect().effect()));
        }
    }

    @Test
    void cannedWormsTakeADamagePerBiteAndTheLastBiteLeavesACan() {
        var player = Host.world().join(0, 64, 0);
        var held = new ItemStack(ModBlocks.CANNED_WORMS_ITEM.get());
        assertTrue(held.isBarVisible());
        for (int bite = 1; bite < 16; bite++) {
            // Bites 1 to 15 each add one damage, keep a single stack and return no can.
            held = eat(player, held);
            assertEquals(List.of(bite, 1, 0), List.of(held.m_41773_(), held.m_41613_(), cans(player)));
        }
        player.getFoodData().setFoodLevel(0);
        // The 16th bite uses the last point: the stack empties, one can appears, and food goes
        // from 0 to 2.
        assertTrue(eat(player, held).isEmpty());
        assertEquals(1, cans(player));
        assertEquals(2, player.getFoodData().getFoodLevel());

        player.setCreative(true);
        held = new ItemStack(ModBlocks.CANNED_WORMS_ITEM.get());
        held.m_41721_(15);
        // In creative the same stack comes back still at damage 15, and the can count stays at the
        // earlier 1, so no can is added.
        assertSame(held, eat(player, held));
        assertEquals(List.of(15, 1, 1), List.of(held.m_41773_(), held.m_41613_(), cans(player)));
        assertEquals(List.of("Canned Worms", BAIT, "Placeable"), tooltip(ModBlocks.CANNED_WORMS_ITEM.get()));
    }

    @Test
    void placedCannedWormsKeepTheDamageThroughSaveAndLoad() throws Exception {
        var server = Host.world();
        var player = server.join(0, 64, 0);
        BlockPos grass = new BlockPos(0, 63, 0), stone = new BlockPos(1, 63, 0), above = stone.m_7494_();
        server.level.m_46597_(grass, Blocks.GRASS_BLOCK.m_49966_());
        server.level.m_46597_(stone, Blocks.STONE.m_49966_());
        var worms = new ItemStack(ModBlocks.CANNED_WORMS_ITEM.get());
        worms.m_41721_(5);
        player.m_21008_(MAIN_HAND, worms);
        // Grass refuses the placement while the stone beside it accepts, placing the block above
        // the stone.
        assertEquals(InteractionResult.FAIL, player.useItemOn(MAIN_HAND, grass));
        assertEquals(InteractionResult.SUCCESS, player.useItemOn(MAIN_HAND, stone));

        var state = server.level.m_8055_(above);
        // The shape is a box from 0.375 to 0.625 across and 0.375 tall.
        assertEquals(new VoxelShape(0.375, 0, 0.375, 0.625, 0.375, 0.625), state.getBlock().m_5940_(state, server.level, above, null));
        assertEquals(RenderShape.MODEL, state.getBlock().m_7514_(state));
        var saved = server.level.m_7702_(above).saveWithId();
        // The item's damage of 5 goes into the block entity's saved tag and survives a load and a
        // second save.
        assertEquals(5, saved.m_128451_("Damage"));
        assertEquals(5, BlockEntity.loadStatic(above, state, saved).saveWithId().m_128451_("Damage"));
        // broken, the block drops the item with the damage its block entity saved
        var entry = json("data/chum/loot_tables/blocks/canned_worms.json").getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject();
        // The loot entry's item name must resolve to the canned worms item.
        assertSame(ModBlocks.CANNED_WORMS_ITEM.get(), ForgeRegistries.ITEMS.get(ResourceLocation.parse(entry.get("name").getAsString())));
        var copy = entry.getAsJsonArray("functions").get(0).getAsJsonObject().getAsJsonArray("ops").get(0).getAsJsonObject();
        // The copy operation's source key must exist in the saved tag, or the operation would have
        // nothing to read.
        assertTrue(saved.m_128441_(copy.get("source").getAsString()));
    }

    @Test
    void creativeTabListsBooksThenItemsThenCannedWorms() {
        var tab = ModCreativeModeTabs.CHUM_TAB.get();
        var shown = tab.getDisplayItems();
        assertEquals(Map.of(ModEnchantments.ABATEMENT.get(), 2), shown.get(0).getStoredEnchantments());
        assertEquals(Map.of(ModEnchantments.HEAVY_HOOK.get(), 3), shown.get(1).getStoredEnchantments());
        // Expected order: two f_42690_ stacks holding Abatement 2 and Heavy Hook 3, then every
        // ModItems entry in register order, then canned worms last.
        List<Item> items = new ArrayList<>(List.of(Items.f_42690_, Items.f_42690_));
        ModItems.ITEMS.getEntries().forEach(item -> items.add(item.get()));
        items.add(ModBlocks.CANNED_WORMS_ITEM.get());
        assertEquals(items, shown.stream().map(ItemStack::m_41720_).toList());
        assertSame(ModBlocks.CANNED_WORMS_ITEM.get(), tab.getIconItem().m_41720_());
        assertEquals("Chum", tab.getDisplayName().getString());
    }

    @Test
    void paintingsAreTwoByTwoAndPlaceable() throws Exception {
        for (String name : List.of("water", "fish")) {
            var painting = ForgeRegistries.PAINTING_VARIANTS.get(new ResourceLocation("chum", name));
            // Both paintings must be 32 by 32.
            assertEquals(List.of(32, 32), List.of(painting.getWidth(), painting.getHeight()));
        }
        List<String> placeable = new ArrayList<>();
        for (JsonElement value : json("data/minecraft/tags/painting_variant/placeable.json").getAsJsonArray("values")) placeable.add(value.getAsString());
        // Every registered painting must appear in the placeable tag file, which may list others
        // too.
        assertTrue(placeable.containsAll(ModPaintings.PAINTINGS.getEntries().stream().map(painting -> painting.getId().toString()).toList()));
    }

    @Test
    void tooltipsOfBaitBucketBookAndHooks() {
        assertEquals(List.of("Bait Bucket", BAIT), tooltip(ModItems.BAIT_BUCKET.get()));
        assertTrue(new ItemStack(ModItems.BAIT_BUCKET.get()).isBarVisible());
        assertEquals(List.of("Fishing Book", "A guide to fishing with Chum"), tooltip(ModItems.FISHING_BOOK.get()));
        assertEquals(List.of("Copper Hook", "\u00a77\u00a7oUse during thunder storm to only attract treasures!"), tooltip(ModItems.COPPER_HOOK.get()));
        for (var hook : List.of(ModItems.IRON_HOOK, ModItems.GOLD_HOOK, ModItems.DIAMOND_HOOK, ModItems.NETHERITE_HOOK)) assertEquals(1, tooltip(hook.get()).size());
    }

    @Test
    void fishingBookCountsOnTheServerAndOpensOnTheClient() {
        var player = Host.world().join(0, 64, 0);
        var local = Minecraft.m_91087_().f_91074_;
        Item book = ModItems.FISHING_BOOK.get();
        player.m_21008_(MAIN_HAND, new ItemStack(book));
        player.useItem(MAIN_HAND);
        // On the server, a use adds one to the f_12982_ stat for the book and fires trigger
        // f_10592_, but opens no screen.
        assertEquals(1, player.getStat(Stats.f_12982_.m_12902_(book)));
        assertEquals(List.of(CriteriaTriggers.f_10592_), player.triggered);
        assertNull(Minecraft.m_91087_().screen);
        local.m_21008_(MAIN_HAND, new ItemStack(book));
        local.useItem(MAIN_HAND);
        // On the client, a use opens BookViewScreen and counts nothing.
        assertInstanceOf(BookViewScreen.class, Minecraft.m_91087_().screen);
        assertEquals(0, local.getStat(Stats.f_12982_.m_12902_(book)));
    }

    private static JsonObject json(String path) throws Exception {
        var in = ItemsTest.class.getClassLoader().getResourceAsStream(path);
        // A missing resource fails the test with its path as the message.
        assertNotNull(in, path);
        return new JsonParser().parse(new InputStreamReader(in)).getAsJsonObject();
    }

    private static List<String> names(DeferredRegister<?> register) {
        // Entry paths without the namespace.
        return register.getEntries().stream().map(entry -> entry.getId().path()).toList();
    }

    @Test
    void resourcesHoldEveryTextureModelSoundAndTranslationNamed() throws Exception {
        Set<String> keys = new TreeSet<>(), textures = new TreeSet<>(), models = new TreeSet<>();
        for (Path file : Files.walk(Path.of(System.getProperty("basedir"), "src/main/java")).filter(Files::isRegularFile).toList()) {
            // Scans the main sources for literal m_237115_ keys, which join the translation keys,
            // and for chum texture paths; each match fills exactly one of the two groups.
            Matcher m = Pattern.compile("m_237115_\\(\"([^\"]+)|\"chum\", \"(textures/[^\"]+)").matcher(Files.readString(file));
            while (m.find()) (m.group(1) != null ? keys : textures).add(m.group(1) != null ? m.group(1) : m.group(2));
        }
        for (var items : List.of(ModItems.ITEMS, ModBlocks.BLOCK_ITEMS)) {
            for (String name : names(items)) {
                // Each item and block item needs an item model and an item.chum translation key.
                models.add("item/" + name);
                keys.add("item.chum." + name);
            }
        }
        for (String name : names(ModBlocks.BLOCKS)) {
            keys.add("block.chum." + name);
            for (var variant : json("assets/chum/blockstates/" + name + ".json").getAsJsonObject("variants").entrySet()) {
                // Each blockstate variant's model joins the set with its five-character chum:
                // prefix dropped.
                models.add(variant.getValue().getAsJsonObject().get("model").getAsString().substring(5));
            }
        }
        for (String name : names(ModEnchantments.ENCHANTMENTS)) keys.add("enchantment.chum." + name);
        // The tab's translation key is read off its display component.
        keys.add(((MutableComponent) ModCreativeModeTabs.CHUM_TAB.get().getDisplayName()).getKey());
        for (String name : names(ModPaintings.PAINTINGS)) {
            keys.addAll(List.of("painting.chum." + name + ".title", "painting.chum." + name + ".author"));
            textures.add("textures/painting/" + name + ".png");
        }
        for (JsonElement texture : json("assets/chum/particles/worm.json").getAsJsonArray("textures")) {
            // Each worm particle frame maps to a particle texture file.
            textures.add("textures/particle/" + texture.getAsString().substring(5) + ".png");
        }
        // Walks models from the set, following parents in the chum namespace. Texture values
        // starting with # point to another texture slot rather than a file, so only literal values
        // become paths.
        Deque<String> queue = new ArrayDeque<>(models);
        while (!queue.isEmpty()) {
            JsonObject model = json("assets/chum/models/" + queue.pop() + ".json");
            String parent = model.has("parent") ? model.get("parent").getAsString() : "";
            if (parent.startsWith("chum:")) queue.add(parent.substring(5));
            for (var texture : model.has("textures") ? model.getAsJsonObject("textures").entrySet() : new JsonObject().entrySet()) {
                String ref = texture.getValue().getAsString();
                if (!ref.startsWith("#")) textures.add("textures/" + ref.substring(5) + ".png");
            }
        }
        JsonObject sounds = json("assets/chum/sounds.json");
        for (String name : names(ModSounds.SOUND_EVENTS)) {
            for (JsonElement sound : sounds.getAsJsonObject(name).getAsJsonArray("sounds")) {
                // Sound files join the texture set, so the single loop below checks that every
                // listed file exists.
                textures.add("sounds/" + sound.getAsString().substring(5) + ".ogg");
            }
        }
        for (String file : textures) assertNotNull(ItemsTest.class.getClassLoader().getResource("assets/chum/" + file), file);
        for (String key : keys) assertTrue(Language.getInstance().has(key), key);
        // Both sets must exceed 30 entries, so a scan that found nothing cannot pass.
        assertTrue(textures.size() > 30 && keys.size() > 30);
    }
}

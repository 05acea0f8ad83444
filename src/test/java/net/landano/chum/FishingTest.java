/*
 * Exercises the fishing features end to end against a test server and its client: baiting, the
 * hook-and-steer minigame, escapes, treasure catches, enchantment offers, packet targets and the
 * HUD bar. Each test starts a fresh world through Host with chosen config values and joins an
 * angler holding given items. It then drives the angler with useItem calls and server ticks,
 * reading the synced keys on both the server player and the client's local player. hook casts,
 * waits and strikes, steer plays the minigame to its end, and assertReset checks that all six
 * minigame keys are back to their defaults.
 */
package net.landano.chum;

import static net.landano.chum.data.ModSyncedDataKeys.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.landano.chum.block.ModBlocks;
import net.landano.chum.enchantment.ModEnchantments;
import net.landano.chum.event.client.ClientEvents.ForgeClientEvents;
import net.landano.chum.item.ModItems;
import net.landano.chum.sound.ModSounds;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemFishedEvent;

class FishingTest {
    /**
     * f_91074_ on this singleton is replaced each time a player joins, so tests read it right
     * after the join they mean.
     */
    static final Minecraft MC = Minecraft.m_91087_();

    /**
     * Every angler joins at 0, 64, 0; the sound check expects x 0 and y 64 from this spot.
     */
    static ServerPlayer angler(MinecraftServer s, ItemStack main, ItemStack off) {
        ServerPlayer p = s.join(0, 64, 0);
        p.m_21008_(MAIN_HAND, main);
        p.m_21008_(OFF_HAND, off);
        return p;
    }

    /**
     * A null enchantment gives a plain rod, and level is then ignored.
     */
    static ItemStack rod(Enchantment e, int level) {
        ItemStack rod = new ItemStack(Items.FISHING_ROD);
        if (e != null) rod.enchant(e, level);
        return rod;
    }

    /**
     * Damage counts spent uses, so bait(14) has uses left and bait(16) serves as the empty bucket.
     */
    static ItemStack bait(int damage) {
        ItemStack b = new ItemStack(ModItems.BAIT_BUCKET.get());
        b.m_41721_(damage);
        return b;
    }

    /** Ticks until a fish bites; returns the ticks waited. */
    static int bite(MinecraftServer s, ServerPlayer p) {
        int t = 0;
        while (!p.f_36083_.isBiting()) {
            s.tick();
            // Fails after 700 ticks without a bite, so a hook that never bites ends the test
            // instead of looping forever.
            assertTrue(++t < 700);
        }
        return t;
    }

    /** Casts, waits for a bite and hooks the fish. */
    static void hook(MinecraftServer s, ServerPlayer p) {
        // The first use casts; the second, once the fish bites, strikes it and starts the
        // minigame.
        p.useItem(MAIN_HAND);
        bite(s, p);
        p.useItem(MAIN_HAND);
    }

    /** Clicks while the line is below the fish, then ticks, till the minigame ends. */
    static void steer(MinecraftServer s, ServerPlayer p) {
        // The inner loop clicks until strength reaches the fish position, so each tick starts with
        // the line at or above the fish. The outer loop stops when FISH_HOOKED clears, on a win or
        // an escape.
        while (FISH_HOOKED.getValue(p)) {
            while (FISH_STRENGTH.getValue(p) < FISH_POS.getValue(p)) p.useItem(MAIN_HAND);
            s.tick();
        }
    }

    static void assertReset(Player... players) {
        for (Player q : players) {
            // The order is strength, position, hooked, treasure, bait, finished; each must be back
            // to 0 or false.
            assertEquals(List.of(0, 0, false, false, false, false), List.of(FISH_STRENGTH.getValue(q), FISH_POS.getValue(q),
                    FISH_HOOKED.getValue(q), TREASURE_CATCH.getValue(q), HAS_BAIT.getValue(q), FINISHED_FISH.getValue(q)));
        }
    }

    static <T extends Entity> List<T> all(MinecraftServer s, Class<T> type) {
        // Filters the server level's entities by class, keeping that level's order, which the drop
        // comparison relies on.
        return s.level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    static List<GuiGraphics.Blit> render() {
        // A fresh GuiGraphics records the blits the HUD draws, so an empty list means no bar was
        // drawn.
        GuiGraphics g = new GuiGraphics();
        MC.gui.render(g, 0, 320, 240);
        return g.blits;
    }

    static String actionBar() {
        return MC.gui.overlayMessage.getString();
    }

    @Test
    void castingWithBaitBaitsTheHookAndARetrieveClearsIt() {
        // Modifier 5 turns baiting on, and a bucket at 14 is left with one use after a single
        // cast.
        MinecraftServer s = Host.world(Map.of("bait_items_modifier", 5.0));
        ItemStack bucket = bait(14);
        ServerPlayer p = angler(s, rod(null, 0), bucket);
        LocalPlayer c = MC.f_91074_;
        p.useItem(MAIN_HAND);
        // Checked on both sides: the server sets the flag and the broadcast packet copies it to
        // the client player.
        assertTrue(HAS_BAIT.getValue(p) && HAS_BAIT.getValue(c));
        assertEquals(15, bucket.m_41773_());
        // an unbaited hook waits at least 100 ticks
        assertTrue(bite(s, p) < 100);
        // The retrieve clears the flag on both sides yet spends nothing, so damage stays at 15.
        p.useItem(MAIN_HAND);
        assertFalse(HAS_BAIT.getValue(p) || HAS_BAIT.getValue(c));
        assertEquals(15, bucket.m_41773_());
    }

    @Test
    void baitNeedsACastBaitLeftAndTheFeatureOn() {
        // With an empty config the worms still bait the hook, so this test expects baiting to be
        // on by default.
        MinecraftServer s = Host.world(Map.of());
        ItemStack worms = new ItemStack(ModBlocks.CANNED_WORMS_ITEM.get());
        // canned worms in the main hand bait a rod cast from the off hand; the retrieve spends none
        ServerPlayer p = angler(s, worms, rod(null, 0));
        p.useItem(OFF_HAND);
        assertTrue(HAS_BAIT.getValue(p));
        p.useItem(OFF_HAND);
        assertNull(p.f_36083_);
        assertEquals(1, worms.m_41773_());
        // an empty bait bucket and a plain bucket give no bait
        for (ItemStack other : List.of(bait(16), new ItemStack(Items.f_42446_))) {
            // Damage is read before the cast to show that neither item is spent.
            int damage = other.m_41773_();
            p.m_21008_(MAIN_HAND, other);
            p.useItem(OFF_HAND);
            assertNotNull(p.f_36083_);
            assertFalse(HAS_BAIT.getValue(p));
            assertEquals(damage, other.m_41773_());
            // Reels the unbaited hook back in before the next item is tried.
            p.useItem(OFF_HAND);
        }
        // Writing 0.0 reloads the config mid-world and turns baiting off; the same worms then give
        // no bait and stay at damage 1.
        Host.writeConfig("bait_items_modifier = 0.0\n");
        p.m_21008_(MAIN_HAND, worms);
        p.useItem(OFF_HAND);
        assertFalse(HAS_BAIT.getValue(MC.f_91074_));
        assertEquals(1, worms.m_41773_());
    }

    @Test
    void aBiteHooksTheFishWithNoticeAndSteeringTheLineCatchesIt() {
        MinecraftServer s = Host.world(Map.of("treasure_chest_chance_modifier", 0.0, "fishing_minigame_duration_modifier", 0.5));
        // Abatement 2 makes the window (100 + 2 x 30) x 0.5 = 80 ticks, which is checked after the
        // next tick.
        ItemStack rod = rod(ModEnchantments.ABATEMENT.get(), 2);
        ServerPlayer p = angler(s, rod, ItemStack.EMPTY);
        LocalPlayer c = MC.f_91074_;
        hook(s, p);
        int pos = FISH_POS.getValue(p);
        // The fish starts between 40 and 179 on the 0 to 200 scale the bar also uses.
        assertTrue(pos >= 40 && pos < 180);
        for (Player q : List.of(p, c)) {
            assertTrue(FISH_HOOKED.getValue(q));
            assertFalse(TREASURE_CATCH.getValue(q));
            assertEquals(pos, FISH_POS.getValue(q));
        }
        // the catch sound at the player and the notice, on the client
        assertEquals("Catch!", actionBar());
        // The last sound the client level played must be the catch sound at the angler's x 0 and y
        // 64.
        var sound = s.clientLevel.playedSounds.get(s.clientLevel.playedSounds.size() - 1);
        assertEquals(List.of(ModSounds.FISH_CATCH.get(), 0.0, 64.0), List.of(sound.sound(), sound.x(), sound.y()));
        s.tick();
        // (100 + 30 per Abatement level) x the duration modifier
        assertEquals(80, PORTED_NIBBLE.getValue(p));
        assertEquals(80, PORTED_NIBBLE.getValue(c));
        int before = FISH_STRENGTH.getValue(p);
        p.useItem(MAIN_HAND);
        // One click must add 5 to 9 strength; it is read on the client, so the sync is covered as
        // well.
        int gain = FISH_STRENGTH.getValue(c) - before;
        assertTrue(gain >= 5 && gain <= 9);
        steer(s, p);
        assertEquals("Item Captured!", actionBar());
        // A win removes the hook, drops a single cod and sets the rod's damage to 1.
        assertNull(p.f_36083_);
        assertEquals(Items.COD, all(s, ItemEntity.class).get(0).getItem().m_41720_());
        // the won catch costs the rod its retrieve damage
        assertEquals(1, rod.m_41773_());
        assertReset(p, c);
    }

    @Test
    void clicksStopBelow200TicksDrainAnUnsteeredFishEscapesAndNoMinigameIsAPlainCatch() {
        // Duration 5 keeps the minigame running long enough for the drain checks, and treasure 0
        // keeps the catch ordinary.
        MinecraftServer s = Host.world(Map.of("treasure_chest_chance_modifier", 0.0, "fishing_minigame_duration_modifier", 5.0));
        ItemStack rod = rod(null, 0);
        ServerPlayer p = angler(s, rod, ItemStack.EMPTY);
        hook(s, p);
        // Forty clicks of at least 5 each would reach 200, yet strength must end between 191 and
        // 199, so clicks stop adding short of 200.
        for (int i = 0; i < 40; i++) p.useItem(MAIN_HAND);
        int first = FISH_STRENGTH.getValue(p), last = first;
        assertTrue(first > 190 && first < 200);
        // each tick drains 0..2; none in 30 ticks has odds 3^-30
        for (int i = 0; i < 30; i++) {
            s.tick();
            int now = FISH_STRENGTH.getValue(MC.f_91074_);
            // Each tick may drain 0 to 2, checked on the client copy.
            assertTrue(now <= last && now >= last - 2);
            last = now;
        }
        assertTrue(last < first);
        // 470 more ticks drain it to 0, far from any fish
        while (FISH_HOOKED.getValue(p)) s.tick();
        // An escape leaves the hook out and drops nothing, unlike a win.
        assertEquals("Item Escaped!", actionBar());
        assertNotNull(p.f_36083_);
        assertTrue(all(s, ItemEntity.class).isEmpty());
        assertReset(p, MC.f_91074_);
        // With duration 0 the minigame is off, so striking the next bite is a plain catch: one
        // item and rod damage 1 at once.
        Host.writeConfig("fishing_minigame_duration_modifier = 0.0\n");
        bite(s, p);
        p.useItem(MAIN_HAND);
        assertFalse(FISH_HOOKED.getValue(p));
        assertEquals(1, all(s, ItemEntity.class).size());
        assertEquals(1, rod.m_41773_());
    }

    @Test
    void aWonTreasureCatchPaysOutAndACancelledOneThrowsNothing() {
        // 18% + 8% x Heavy Hook 3 x 5 > 100%
        MinecraftServer s = Host.world(Map.of("treasure_chest_chance_modifier", 5.0));
        ServerPlayer p = angler(s, rod(ModEnchantments.HEAVY_HOOK.get(), 3), ItemStack.EMPTY);
        List<ItemFishedEvent> fished = new ArrayList<>();
        boolean[] cancel = { false, false };
        // Records each ItemFishedEvent for this angler, notes whether FINISHED_FISH was already
        // true on the client at that moment, and cancels when cancel[0] is set. The arrays let the
        // lambda change this state.
        MinecraftForge.EVENT_BUS.addListener(ItemFishedEvent.class, e -> {
            if (e.getHookEntity().m_37168_() != p) return;
            fished.add(e);
            cancel[1] = FINISHED_FISH.getValue(MC.f_91074_);
            e.setCanceled(cancel[0]);
        });
        hook(s, p);
        assertTrue(TREASURE_CATCH.getValue(MC.f_91074_));
        steer(s, p);
        List<ItemStack> drops = fished.get(0).getDrops();
        // A treasure catch yields 1 to 4 drops, each spawned as an item entity in event order and
        // each with one experience orb.
        assertTrue(drops.size() >= 1 && drops.size() <= 4);
        assertEquals(drops, all(s, ItemEntity.class).stream().map(ItemEntity::getItem).toList());
        assertEquals(drops.size(), all(s, ExperienceOrb.class).size());
        assertTrue(all(s, ItemEntity.class).get(0).getDeltaMovement().x() < 0);
        assertTrue(p.triggered.contains(CriteriaTriggers.f_10553_));
        // FINISHED_FISH had reached the client before the event fired.
        assertTrue(cancel[1]);
        assertNull(p.f_36083_);
        assertReset(p, MC.f_91074_);
        // With the event cancelled, it still fires, for two in all, but nothing new spawns: the
        // entity count stays at the first catch's items and orbs plus one other entity.
        cancel[0] = true;
        hook(s, p);
        steer(s, p);
        cancel[0] = false;
        assertEquals(2, fished.size());
        assertEquals(drops.size() * 2, s.level.getEntities().size() - 1);
        assertNull(p.f_36083_);
    }

    static Map<Enchantment, Integer> offers(int power, ItemStack stack) {
        Map<Enchantment, Integer> m = new HashMap<>();
        // The false argument keeps treasure enchantments out, so only table offers are mapped,
        // each to its level.
        EnchantmentHelper.getAvailableEnchantmentResults(power, stack, false).forEach(o -> m.put(o.enchantment, o.level));
        return m;
    }

    @Test
    void theTableOffersAbatementAndHeavyHookForRodsAtTheirCostsWhileTheMinigameIsOn() {
        Host.world(Map.of());
        Enchantment a = ModEnchantments.ABATEMENT.get(), h = ModEnchantments.HEAVY_HOOK.get();
        ItemStack rod = rod(null, 0);
        // Power 10 gives Abatement 1; 25 gives Abatement 2 and Heavy Hook 2; 52 still gives Heavy
        // Hook 3; 53 is above every window.
        assertEquals(Map.of(a, 1), offers(10, rod));
        assertEquals(Map.of(a, 2, h, 2), offers(25, rod));
        assertEquals(Map.of(h, 3), offers(52, rod));
        assertEquals(Map.of(), offers(53, rod));
        // A plain bucket gets no offers, so both enchantments apply only to rods.
        assertEquals(Map.of(), offers(25, new ItemStack(Items.f_42446_)));
        assertTrue(a.m_6081_(rod) && h.m_6081_(rod));
        // Turning the minigame off removes both from the table and makes m_6081_ false on a rod.
        Host.writeConfig("fishing_minigame_duration_modifier = 0.0\n");
        assertEquals(Map.of(), offers(25, rod));
        assertFalse(a.m_6081_(rod) || h.m_6081_(rod));
        // Resets the config to its defaults, so later tests do not inherit duration 0.
        Host.world();
    }

    @Test
    void packetsReachTheTargetsTwinOnTheClientOnly() {
        MinecraftServer s = Host.world(Map.of());
        ServerPlayer a = angler(s, rod(null, 0), ItemStack.EMPTY);
        // The first join's local player is the angler's twin; the second join replaces MC.f_91074_
        // with a client player that has no hook.
        LocalPlayer twin = MC.f_91074_;
        s.join(0, 64, 8);
        LocalPlayer own = MC.f_91074_;
        hook(s, a);
        s.tick();
        assertTrue(FISH_HOOKED.getValue(twin));
        // The twin receives the angler's fish position and nibble time.
        assertEquals(List.of(FISH_POS.getValue(a), PORTED_NIBBLE.getValue(a)), List.of(FISH_POS.getValue(twin), PORTED_NIBBLE.getValue(twin)));
        // The other client player is never marked hooked.
        assertFalse(FISH_HOOKED.getValue(own));
        // the notice went to the angler's client; the bar is only this client's player's
        assertNull(MC.gui.overlayMessage);
        assertTrue(render().isEmpty());
    }

    @Test
    void theBarShowsFishAndLineWhileHookedWithTheIconBobbingIn81TickCycles() {
        // Treasure 0 keeps the icon the cod texture.
        MinecraftServer s = Host.world(Map.of("treasure_chest_chance_modifier", 0.0));
        ServerPlayer p = angler(s, rod(null, 0), ItemStack.EMPTY);
        assertTrue(render().isEmpty());
        hook(s, p);
        p.useItem(MAIN_HAND);
        int pos = FISH_POS.getValue(p), str = FISH_STRENGTH.getValue(p);
        // Three blits in order: the background at 180, 88 sized 32 by 64, the fish icon, and the
        // line with last field 0.8. Both icon and line map their 0 to 200 value onto the 64 pixels
        // above y 152. For example, pos 100 gives 152 - 32 = 120, less 8 for the 16-pixel icon,
        // plus the bob stage; strength 100 gives 120 - 1 = 119.
        assertEquals(List.of(
                new GuiGraphics.Blit(new ResourceLocation("chum", "textures/gui/fishing/fishing_bar_bg.png"), 180, 88, 32, 64, 1),
                new GuiGraphics.Blit(new ResourceLocation("minecraft", "textures/item/cod.png"), 188,
                        (int) (152 - 64f * pos / 200) - 8 + ForgeClientEvents.fishingStage, 16, 16, 1),
                new GuiGraphics.Blit(new ResourceLocation("chum", "textures/gui/fishing/fishing_line.png"), 180,
                        (int) (152 - 64f * str / 200) - 1, 32, 32, 0.8f)), render());
        // fishingStage runs from -1 to 1, so index stage + 1 counts it. Over 81 ticks, one full
        // cycle, it must spend 20 ticks at -1, 42 at 0 and 19 at 1.
        int[] stages = new int[3];
        for (int i = 0; i < 81; i++) {
            s.tick();
            stages[ForgeClientEvents.fishingStage + 1]++;
        }
        assertArrayEquals(new int[] { 20, 42, 19 }, stages);
        while (FISH_HOOKED.getValue(p)) s.tick();
        // Once the minigame ends, the bar is gone.
        assertTrue(render().isEmpty());
    }
}

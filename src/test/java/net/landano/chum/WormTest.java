/*
 * Lays a grass field in the rain around a joined player and checks where WormGen marks worms. It
 * checks this on both the server level and the client level, and checks how worms leave when a
 * block is covered or dug or when the rain stops. It also uses worms with buckets, bait buckets
 * and cans, places grass in the rain, and follows worm particles frame by frame. rain builds each
 * world, worms scans the field at y 0, and draw records the quads drawn for the particle at -4.5,
 * -4.5.
 */
package net.landano.chum;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.landano.chum.event.WormGen;
import net.landano.chum.item.ModItems;
import net.landano.chum.item.contents.CannedWormsItem;
import net.landano.chum.particle.ModParticles;
import net.landano.chum.particle.content.WormParticle;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

class WormTest {
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND, OFF = InteractionHand.OFF_HAND;

    /** Rain on a 26 x 26 grass field at y 0, a player standing in its middle. */
    static MinecraftServer rain(double modifier) {
        MinecraftServer server = Host.world(Map.of("worms_spawn_modifier", modifier));
        // x and z each run from -13 to 12, giving 26 × 26 = 676 grass blocks, the count the chance
        // comments below rely on.
        for (int x = -13; x < 13; x++) for (int z = -13; z < 13; z++) put(server, x, 0, z, Blocks.GRASS_BLOCK);
        server.level.setRaining(true);
        // The player stands on top of the origin block, so the field is centred on the player.
        server.join(0.5, 1, 0.5);
        return server;
    }

    static void put(MinecraftServer server, int x, int y, int z, net.minecraft.world.level.block.Block block) {
        server.level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
    }

    static List<BlockPos> worms(Level level) {
        List<BlockPos> worms = new ArrayList<>();
        // Only y 0 over the same square as rain is scanned, so worms anywhere else never appear in
        // the list, and positions come in x-then-z order.
        for (int x = -13; x < 13; x++) for (int z = -13; z < 13; z++) if (WormGen.isWorms(level, new BlockPos(x, 0, z))) worms.add(new BlockPos(x, 0, z));
        return worms;
    }

    @Test
    void rainBringsWormsToOpenWormBlocksNearAPlayerAndTakesThemAway() {
        MinecraftServer server = rain(15);
        // a roof over x < -3; each of the 416 open blocks rolls a worm at 4.5%: fewer than two 1e-7
        for (int x = -13; x < -3; x++) for (int z = -13; z < 13; z++) put(server, x, 3, z, Blocks.STONE);
        // A lone grass block at x 20, outside the field, must stay unmarked after the tick.
        put(server, 20, 0, 0, Blocks.GRASS_BLOCK);
        // One tick is enough for the rolls, the client level and the particles.
        server.tick();
        List<BlockPos> worms = worms(server.level);
        assertTrue(worms.size() > 1 && worms.stream().allMatch(p -> p.m_123341_() >= -3));
        assertFalse(WormGen.isSet(server.level, new BlockPos(20, 0, 0)));
        // The client level must report the same worms in the same scan order.
        assertEquals(worms, worms(server.clientLevel));
        List<Particle> particles = Minecraft.m_91087_().f_91061_.particles;
        // One worm particle for each worm block, no more and no fewer.
        assertEquals(worms.size(), particles.size());
        assertTrue(particles.stream().allMatch(WormParticle.class::isInstance));

        // covered, or no longer a worm block: the worm leaves
        BlockPos covered = worms.get(0), dug = worms.get(1);
        put(server, covered.m_123341_(), 1, covered.m_123343_(), Blocks.STONE);
        server.level.m_46597_(dug, Blocks.f_50493_.m_49966_());
        server.tick();
        // Both are removed from the expected list, so every other worm must stay on both levels.
        worms.removeAll(List.of(covered, dug));
        assertEquals(worms, worms(server.level));
        assertEquals(worms, worms(server.clientLevel));

        // Once the rain stops, a single tick must clear every worm on both levels.
        server.level.setRaining(false);
        server.tick();
        assertEquals(List.of(), worms(server.level));
        assertEquals(List.of(), worms(server.clientLevel));

        // A fresh world with modifier 0: after a tick the origin block, right under the player, is
        // still not set.
        server = rain(0);
        server.tick();
        assertFalse(WormGen.isSet(server.level, new BlockPos(0, 0, 0)));
    }

    @Test
    void collectingWormsFillsBucketsAndCansAndDigsTheBlock() {
        MinecraftServer server = rain(15);
        // The only player is the one rain joined.
        ServerPlayer player = server.level.m_6907_().get(0);
        server.tick();
        // 676 open blocks at 4.5%: fewer than three worms 1e-10
        List<BlockPos> worms = worms(server.level);

        // a rod in either hand: nothing happens
        player.m_21008_(MAIN, new ItemStack(Items.FISHING_ROD));
        player.m_21008_(OFF, new ItemStack(Items.f_42446_));
        // Bucket in the off hand, rod in the main hand: PASS.
        assertEquals(InteractionResult.PASS, player.useItemOn(OFF, worms.get(0)));
        player.m_21008_(MAIN, new ItemStack(Items.f_42446_, 2));
        player.m_21008_(OFF, new ItemStack(Items.FISHING_ROD));
        // Two buckets in the main hand, rod in the off hand: also PASS, and the worms below must
        // still be there.
        assertEquals(InteractionResult.PASS, player.useItemOn(MAIN, worms.get(0)));
        assertTrue(WormGen.isWorms(server.level, worms.get(0)));

        // bucket -> bait bucket, to the inventory while buckets are left
        player.m_21008_(OFF, ItemStack.EMPTY);
        // Of the two buckets in hand, one is used: the bait bucket goes to inventory slot 0 and 1
        // bucket stays in hand.
        assertEquals(InteractionResult.SUCCESS, player.useItemOn(MAIN, worms.get(0)));
        assertEquals(1, player.m_21205_().m_41613_());
        ItemStack bait = player.m_150109_().items.get(0);
        assertSame(ModItems.BAIT_BUCKET.get(), bait.m_41720_());
        // A fresh bait bucket reads 15.
        assertEquals(15, bait.m_41773_());
        // Collecting turns the grass into f_50493_, and the client level no longer sees worms
        // there.
        assertSame(Blocks.f_50493_, server.level.m_8055_(worms.get(0)).getBlock());
        assertFalse(WormGen.isWorms(server.clientLevel, worms.get(0)));
        // a worm block without worms: the bucket stays
        BlockPos bare = new BlockPos(-13, 0, 0);
        while (worms.contains(bare)) bare = bare.m_7918_(1, 0, 0);
        player.useItemOn(MAIN, bare);
        assertEquals(1, player.m_21205_().m_41613_());

        // a used bait bucket gets one worm back
        bait.m_41721_(9);
        player.m_21008_(MAIN, bait);
        player.useItemOn(MAIN, worms.get(1));
        // A bait bucket at 9 reads 8 after one worm.
        assertEquals(8, player.m_21205_().m_41773_());

        // the last can in the hand becomes canned worms
        player.m_21008_(OFF, new ItemStack(ModItems.CAN.get()));
        player.m_21008_(MAIN, ItemStack.EMPTY);
        player.useItemOn(OFF, worms.get(2));
        assertTrue(player.m_21206_().m_41720_() instanceof CannedWormsItem);
        // The can becomes canned worms reading 15, the same as a fresh bait bucket, and the block
        // below is dug.
        assertEquals(15, player.m_21206_().m_41773_());
        assertSame(Blocks.f_50493_, server.level.m_8055_(worms.get(2)).getBlock());
    }

    @Test
    void aWormBlockPlacedInTheRainGetsNoWorms() {
        MinecraftServer server = rain(15);
        ServerPlayer player = server.level.m_6907_().get(0);
        server.tick();
        // Stone at y 9 roofs 3, 3, while 1, 1 stays open to the rain.
        put(server, 3, 9, 3, Blocks.STONE);
        player.m_21008_(MAIN, new ItemStack(Items.GRASS_BLOCK, 2));
        // Each use places grass on top of the clicked block, at y 1.
        player.useItemOn(MAIN, new BlockPos(1, 0, 1));
        player.useItemOn(MAIN, new BlockPos(3, 0, 3));
        BlockPos open = new BlockPos(1, 1, 1);
        assertSame(Blocks.GRASS_BLOCK, server.level.m_8055_(open).getBlock());
        // The open placement is marked on both levels, yet it holds no worms.
        assertTrue(WormGen.isSet(server.level, open) && WormGen.isSet(server.clientLevel, open));
        assertFalse(WormGen.isWorms(server.level, open));
        // under a roof it is left to the rolls
        assertFalse(WormGen.isSet(server.level, new BlockPos(3, 1, 3)));
    }

    @Test
    void aWormParticleAnimatesOnItsBlockAndGoesWhenItIsNoLongerOne() {
        // Modifier 0, so the only particles present are the two sent below.
        MinecraftServer server = Host.world(Map.of("worms_spawn_modifier", 0.0));
        server.level.setRaining(true);
        server.join(0.5, 1, 0.5);
        // negative x and z, no worm block beside them
        put(server, -5, 0, -5, Blocks.GRASS_BLOCK);
        put(server, -8, 0, -8, Blocks.GRASS_BLOCK);
        // Count 1 with zero offsets and zero speed puts exactly one particle on each grass top, at
        // y 1.02.
        server.level.m_8767_(ModParticles.WORM.get(), -4.5, 1.02, -4.5, 1, 0, 0, 0, 0);
        server.level.m_8767_(ModParticles.WORM.get(), -7.5, 1.02, -7.5, 1, 0, 0, 0, 0);
        List<Particle> particles = Minecraft.m_91087_().f_91061_.particles;
        assertTrue(particles.stream().allMatch(WormParticle.class::isInstance));

        StringBuilder frames = new StringBuilder();
        // 18 ticks, each followed by a draw that records the frame and alpha of the particle at
        // -4.5, -4.5.
        for (int i = 0; i < 18; i++) {
            server.tick();
            frames.append(draw(-4.5, -4.5).get(0));
        }
        // six frames, three ticks each; full alpha within 10 blocks, fading to none at 13
        assertEquals("0/1.0 0/1.0 1/1.0 1/1.0 1/1.0 2/1.0 2/1.0 2/1.0 3/1.0 3/1.0 3/1.0 4/1.0 4/1.0 4/1.0 5/1.0 5/1.0 5/1.0 0/1.0 ", frames.toString());
        // From x 7 the camera is 11.5 blocks away, halfway from 10 to 13, giving alpha 0.5. From x
        // 9 it is 13.5 away, past 13, and nothing is drawn.
        assertEquals(List.of("0/0.5 "), draw(7, -4.5));
        assertEquals(List.of(), draw(9, -4.5));

        put(server, -8, 0, -8, Blocks.f_50493_);
        server.tick();
        // The grass at -8, -8 became f_50493_, so its particle goes and 1 is left.
        assertEquals(1, particles.size());
        put(server, -5, 4, -5, Blocks.STONE);
        server.tick();
        // Stone at y 4 over -5, -5 covers the other block, emptying the engine's list.
        assertEquals(List.of(), particles);
    }

    /** The particles' quads seen from (x, 1.02, z) with the particle at -4.5, -4.5: frame/alpha. */
    static List<String> draw(double x, double z) {
        List<String> quads = new ArrayList<>();
        Minecraft.m_91087_().f_91061_.render(new Camera(new Vec3(x, 1.02, z)), (sprite, px, py, pz, size, alpha) -> {
            // Only quads at x -4.5 are kept, which leaves out the particle at -7.5. substring(5)
            // cuts the path down to the frame part the asserts expect.
            if (px == -4.5) quads.add(sprite.name().path().substring(5) + "/" + alpha + " ");
        });
        return quads;
    }
}

/*
 * Tracks which block positions hold worms, per level and only while it rains, spawns them around
 * players and lets players collect them. levelTick opens an empty position map when rain starts
 * and drops it when rain stops, and the subscribed handlers act only while that map exists.
 * genWorms scans a cube around each server player every tick and rolls tagged blocks that have no
 * entry yet. setWorms is the writer that also broadcasts each change in a WormsUpdateS2CPacket.
 */
package net.landano.chum.event;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.landano.chum.block.ModBlocks;
import net.landano.chum.config.Config;
import net.landano.chum.item.ModItems;
import net.landano.chum.item.contents.CannedWormsItem;
import net.landano.chum.networking.ModMessages;
import net.landano.chum.networking.packet.WormsUpdateS2CPacket;
import net.landano.chum.particle.ModParticles;
import net.landano.chum.util.ModBlockTags;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chum", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WormGen {
    /**
     * Last rain state seen per level, where a missing key counts as not raining; it only flips to
     * true while the modifier is positive, so rain that starts with worms disabled is picked up on
     * the first later tick where it is positive.
     */
    private static Map<Level, Boolean> rainingmap = new ConcurrentHashMap<>();
    /**
     * Maps each position to its worm flag: false means the block was checked or emptied and is not
     * rolled again, and a missing position is still undecided. Each inner map is dropped when the
     * rain ends, so entries reset between rains.
     */
    private static Map<Level, Map<BlockPos, Boolean>> wormsmap = new ConcurrentHashMap<>();


    @SubscribeEvent
    public static void levelTick(TickEvent.LevelTickEvent event) {
        Level level = event.level;
        if (level.m_46471_()) { // it is raining right now in this level
            if (!rainingmap.getOrDefault(level, false) && Config.wormsSpawnModifier > 0) { // it wasn't raining one tick ago and worms are enabled
                rainingmap.put(level, true); // update last rainstate
                wormsmap.put(level,  new HashMap<>());
            }
        } else { // it is not raining right now
            if (rainingmap.getOrDefault(level, false)) { // but it was one tick ago
                rainingmap.put(level, false); // update state to say it isn't raining
                // With the map gone, isSet and isWorms return false and local writes are ignored
                // until the next rain.
                wormsmap.remove(level);
            }
        }
    }

    @SubscribeEvent
    public static void onInteractGrassBlock(PlayerInteractEvent.RightClickBlock event) {
        if (Config.wormsSpawnModifier <= 0) return;
        if (event.getLevel().m_8055_(event.getPos()).m_204336_(ModBlockTags.WORM_BLOCKS) && event.getEntity() instanceof ServerPlayer player) {
            Level level = event.getLevel();

            // Needs a stored true entry, so blocks that were never rolled, rolled empty or already
            // harvested are ignored.
            if (!isSet(level, event.getPos()) || !isWorms(level, event.getPos())) return;

            // a fishing rod in either hand skips collecting worms
            if (player.m_21205_().m_41720_() instanceof FishingRodItem) return;
            if (player.m_21206_().m_41720_() instanceof FishingRodItem) return;
            attemptInteractWorms(player, event.getPos(), event);
        }
    }

    /**
     * Handles each hand in InteractionHand.values() order. Each successful branch clears the flag,
     * replaces the block with the default state of Blocks.f_50493_, plays a sound and cancels the
     * event with SUCCESS, so the normal use does not follow.
     */
    public static void attemptInteractWorms(Player player, BlockPos pos, PlayerInteractEvent.RightClickBlock event) {


        for (int i = 0; i < InteractionHand.values().length; i++) {
            InteractionHand hand = InteractionHand.values()[i];
            ItemStack current = player.m_21120_(hand);
            Item item = current.m_41720_();
            Level level = player.m_9236_();
            // One item from the stack becomes a new bait bucket with its damage set one below the
            // maximum. It replaces the hand's stack only if that stack is now empty; otherwise it
            // goes into the inventory, or drops at the player when that is full.
            if (item.equals(Items.f_42446_)) {
                current.m_41764_(current.m_41613_() - 1);
                ItemStack newworms = new ItemStack(ModItems.BAIT_BUCKET.get());
                newworms.m_41721_(newworms.m_41776_() - 1);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11988_, SoundSource.PLAYERS, 0.7f, 1.2f);
                if (current.m_41613_() <= 0) {
                    player.m_21008_(hand, newworms);
                } else {
                    player.m_150109_().m_150079_(newworms);
                }
                setWorms(level, event.getPos(), false);
                level.m_46597_(event.getPos(), Blocks.f_50493_.m_49966_());
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
            } else if (item.equals(ModItems.BAIT_BUCKET.get()) || item instanceof CannedWormsItem) {
                ItemStack newworms = current.m_41777_();
                if (current.m_41773_() > 0) {
                    newworms.m_41721_(current.m_41773_() - 1);
                    player.m_21008_(hand, newworms);
                    level.m_5594_(null, player.m_20183_(), SoundEvents.f_11988_, SoundSource.PLAYERS, 0.7f, 1.2f);
                    setWorms(level, pos, false);
                    level.m_46597_(pos, Blocks.f_50493_.m_49966_());
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.SUCCESS);
                }
            } else if (item.equals(ModItems.CAN.get())) {
                // Same flow as the first branch, but it yields the CANNED_WORMS block item.
                current.m_41764_(current.m_41613_() - 1);
                ItemStack newworms = new ItemStack(ModBlocks.CANNED_WORMS.get());
                newworms.m_41721_(newworms.m_41776_() - 1);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11988_, SoundSource.PLAYERS, 0.7f, 1.2f);
                if (current.m_41613_() <= 0) {
                    player.m_21008_(hand, newworms);
                } else {
                    player.m_150109_().m_150079_(newworms);
                }
                setWorms(level, event.getPos(), false);
                level.m_46597_(event.getPos(), Blocks.f_50493_.m_49966_());
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
            }
        }
    }

    /**
     * Builds a cube with side 2 * radius, starting at pos shifted by -radius on each axis, so the
     * offsets run from -radius to radius - 1. A radius of 13 gives 26 per axis, which is 17,576
     * positions including pos, and a radius of zero or below gives an empty array.
     */
    private static BlockPos[] getBlocks(BlockPos pos, int radius) {
        Map<Integer, BlockPos> builder = new HashMap<>();

        BlockPos start = pos.m_7918_(-radius, -radius, -radius);

        for (int i = 0; i < radius * 2; i++) {
            for (int j = 0; j < radius * 2; j++) {
                for (int k = 0; k < radius * 2; k++) {
                    var current = start.m_7918_(i, j, k);
                    builder.put(builder.size(), current);
                }
            }
        }

        return builder.values().toArray(new BlockPos[0]);
    }

    public static boolean isSet(Level level, BlockPos pos) {
        if (wormsmap.containsKey(level)) {
            var map = wormsmap.get(level);
            return map.containsKey(pos);
        }

        return false;
    }

    /**
     * The isSet check keeps map.get from returning null to the boolean unboxing, so unknown
     * positions give false.
     */
    public static boolean isWorms(Level level, BlockPos pos) {
        if (wormsmap.containsKey(level)) {
            if (isSet(level, pos)) {
                var map = wormsmap.get(level);
                return map.get(pos);
            }
        }

        return false;
    }

    /**
     * Writes only the local map, without telling clients, and does nothing if the level has no
     * map.
     */
    public static void dirtySetWorms(Level level, BlockPos pos, boolean val) {
        if (wormsmap.containsKey(level)) {
            var map = wormsmap.get(level);
            map.put(pos, val);
        }
    }

    /**
     * Passes the packet to ModMessages.broadcastToPlayers even when there was no map to update.
     */
    public static void setWorms(Level level, BlockPos pos, boolean val) {
        dirtySetWorms(level, pos, val);
        ModMessages.broadcastToPlayers(new WormsUpdateS2CPacket(val, pos), level);
    }

    /**
     * A tagged block placed by an entity during rain gets a false entry when the position above
     * passes m_46758_, so genWorms never rolls it this rain.
     */
    @SubscribeEvent
    public static void placeGrassBlock(BlockEvent.EntityPlaceEvent event) {
        if (event.getPlacedBlock().m_204336_(ModBlockTags.WORM_BLOCKS)) {
            if (event.getEntity() == null) return;
            if (!(event.getEntity().m_9236_() instanceof ServerLevel serverLevel)) return;
            if (serverLevel.m_46758_(event.getPos().m_7494_())) {

                if (wormsmap.containsKey(serverLevel)) {
                    setWorms(serverLevel, event.getPos(), false);
                }
            }
        }
    }


    /**
     * Runs on every tick for every server player while the level has a map, and makes a new Random
     * on each tick.
     */
    @SubscribeEvent
    public static void genWorms(TickEvent.PlayerTickEvent event) {
        if (!(event.player instanceof ServerPlayer player)) return;
        if (Config.wormsSpawnModifier <= 0) return;

        ServerLevel level = player.m_284548_();

        if (wormsmap.containsKey(level)) {

            Random random = new Random();
            BlockPos[] blocks = getBlocks(player.m_20183_(), 13);

            for (int i = 0; i < blocks.length; i++) {
                BlockPos current = blocks[i];
                if (isSet(level, current)) {
                    if (isWorms(level, current)) {
                        // A true entry is cleared, for the rest of the rain, once the position
                        // above fails m_46758_ or the block loses its tag.
                        if (level.m_46758_(current.m_7494_())) {
                            if (level.m_8055_(current).m_204336_(ModBlockTags.WORM_BLOCKS)) {
                                // While the worms remain, about one tick in a thousand shows a
                                // particle at a random point over the block.
                                if (random.nextFloat() < 0.001) {
                                    level.m_8767_(ModParticles.WORM.get(), current.m_123341_() + random.nextDouble(1), current.m_123342_() + 1 + random.nextDouble(0.05), current.m_123343_() + random.nextDouble(1), 1, 0, 0, 0, 0);

                                }
                            } else {
                                setWorms(level, current, false);
                            }
                        } else {
                            setWorms(level, current, false);
                        }
                    }
                } else {
                    if (level.m_8055_(current).m_204336_(ModBlockTags.WORM_BLOCKS)) {
                        // The chance is 0.003 times the modifier: a modifier of 1 gives 0.3
                        // percent, and a modifier of 334 or more always passes.
                        if (random.nextFloat() < 0.003 * Config.wormsSpawnModifier) {
                            // A passing roll whose above position fails records nothing, so the
                            // block is rolled again on later ticks.
                            if (level.m_46758_(current.m_7494_())) {
                                setWorms(level, current, true);
                                level.m_8767_(ModParticles.WORM.get(), current.m_123341_() + random.nextDouble(1), current.m_123342_() + 1 + random.nextDouble(0.05), current.m_123343_() + random.nextDouble(1), 1, 0, 0, 0, 0);
                            }
                        } else {
                            // A failed roll records false, so the first scan decides this block
                            // for the rest of the rain.
                            setWorms(level, current, false);
                        }
                    }
                }
            }


        }
    }
}

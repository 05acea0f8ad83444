// Stand-in for the game: a level holds block states, block entities, entities, players and a
// rain flag, and records the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Always returns true, even when the same state is set again, and always replaces the block
 * entity; the game returns false when nothing changes and keeps the block entity when the block
 * stays the same.
 */
public abstract class Level implements LevelReader {
    public record PlayedSound(SoundEvent sound, SoundSource source, double x, double y, double z) {}

    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    private boolean raining;
    private int topY = Integer.MIN_VALUE;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public boolean m_46471_() {
        return raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    /**
     * Rained on: it rains and no block stands at the position or above it.
     */
    public boolean m_46758_(BlockPos pos) {
        if (!m_46471_()) return false;
        for (int y = pos.m_123342_(); y <= topY; y++) {
            if (blocks.containsKey(new BlockPos(pos.m_123341_(), y, pos.m_123343_()))) return false;
        }
        return true;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Sets the block; a block with a block entity gets a new one.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        blockEntities.remove(pos);
        if (state.isAir()) {
            blocks.remove(pos);
            return true;
        }
        blocks.put(pos, state);
        topY = Math.max(topY, pos.m_123342_());
        if (state.getBlock() instanceof EntityBlock entityBlock) blockEntities.put(pos, entityBlock.m_142194_(pos, state));
        return true;
    }

    /**
     * Volume, pitch and the player are ignored here; the game plays the sound to everyone but the
     * given player.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(new PlayedSound(sound, source, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5));
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        playedSounds.add(new PlayedSound(sound, source, x, y, z));
    }

    public List<? extends Player> m_6907_() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public Player m_46003_(UUID uuid) {
        for (Player player : m_6907_()) {
            if (player.m_20148_().equals(uuid)) return player;
        }
        return null;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    /**
     * Entity events only reach the entity's copy on clients, which the stand-in has none of.
     */
    public void m_7605_(Entity entity, byte event) {
    }

    public void tickEntities() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
    }
}

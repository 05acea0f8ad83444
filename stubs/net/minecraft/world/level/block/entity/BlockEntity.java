// Stand-in for the game: data kept for a block, saved to and loaded from a tag.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.pos = pos;
        this.state = state;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public void m_142466_(CompoundTag tag) {
    }

    /**
     * Saves the entity with its id, as a chunk is saved.
     */
    public CompoundTag saveWithId() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        tag.putString("id", String.valueOf(ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type)));
        return tag;
    }

    /**
     * Makes the saved entity again, as a chunk is loaded.
     */
    public static BlockEntity loadStatic(BlockPos pos, BlockState state, CompoundTag tag) {
        // The game logs an unknown id and returns null; no check here.
        BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.get(net.minecraft.resources.ResourceLocation.parse(tag.getString("id")));
        BlockEntity entity = type.create(pos, state);
        entity.m_142466_(tag);
        return entity;
    }
}

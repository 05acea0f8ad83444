/*
 * Defines a small block with a block entity. The block has a fixed narrow outline and renders its
 * normal model. When placed, it copies the placing item's damage value into its
 * CannedWormsBlockEntity, so that value is saved with the block.
 */
package net.landano.chum.block.contents;

import net.landano.chum.block.entity.contents.CannedWormsBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class CannedWormsBlock extends BaseEntityBlock {

    public CannedWormsBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Outline box in sixteenths of a block: 4 wide on x and z (6 to 10), centred on the block, and
     * 6 high from the floor.
     */
    protected static final VoxelShape AABB = Block.m_49796_(6, 0, 6, 10, 6, 10);

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext context) {
        return AABB;
    }

    /**
     * Returning MODEL is needed because the block-entity base class otherwise draws nothing for
     * the block.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity entity, ItemStack stack) {
        // The entity made by the factory below already exists here, so the cast expects that type;
        // a null lookup skips the copy and the damage stays 0.
        CannedWormsBlockEntity blockEntity = (CannedWormsBlockEntity) level.m_7702_(pos);
        if (blockEntity != null) {
            blockEntity.updateDamage(stack.m_41773_());
        }
        super.m_6402_(level, pos, state, entity, stack);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CannedWormsBlockEntity(pos, state);
    }
}

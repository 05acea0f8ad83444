// Stand-in for the game: an item that places its block on the face it is used on.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        block.setItem(this);
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        return place(new BlockPlaceContext(context));
    }

    public InteractionResult place(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // Default state into air only; the game asks the block for its placement state and also
        // replaces replaceable blocks.
        BlockState state = block.m_49966_();
        if (!level.m_8055_(pos).isAir() || !m_40610_(context, state)) return InteractionResult.FAIL;
        Player player = context.getPlayer();
        ItemStack stack = context.getItemInHand();
        level.m_46597_(pos, state);
        block.m_6402_(level, pos, state, player, stack);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, player))) {
            level.m_46597_(pos, net.minecraft.world.level.block.Blocks.AIR.m_49966_());
            return InteractionResult.FAIL;
        }
        if (player == null || !player.m_7500_()) stack.shrink(1);
        return InteractionResult.SUCCESS;
    }

    /**
     * Always true; the game checks survival and entity collision here.
     */
    protected boolean m_40610_(BlockPlaceContext context, BlockState state) {
        return true;
    }
}

/*
 * A block item for canned worms that can be eaten several times, counting each use in its damage
 * value until the tin is used up. Its tooltip adds two gray lines. Placement is refused on top of
 * blocks tagged WORM_BLOCKS. Its finish-using step either stores a damaged copy back in the hand
 * or empties the stack and gives a can.
 */
package net.landano.chum.item.contents;

import java.util.List;
import java.util.Random;

import net.landano.chum.item.ModItems;
import net.landano.chum.util.ModBlockTags;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class CannedWormsItem extends BlockItem {

    public CannedWormsItem(Block pBlock, Properties pProperties) {
        super(pBlock, pProperties);
    }

    /**
     * The description and the placeable hint come before the parent's lines; the hint gets gray
     * and then italic.
     */
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("item.chum.bait_item.description")
                .m_130940_(ChatFormatting.GRAY));
        pTooltipComponents.add(Component.m_237115_("util.item.placeable")
                .m_130940_(ChatFormatting.GRAY)
                .m_130940_(ChatFormatting.ITALIC));

        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

    }


    /**
     * Tests the block state at pContext.m_8083_().m_7495_() and refuses placement when it carries
     * ModBlockTags.WORM_BLOCKS.
     */
    @Override
    protected boolean m_40610_(BlockPlaceContext pContext, BlockState pState) {
        return !pContext.m_43725_().m_8055_(pContext.m_8083_().m_7495_()).m_204336_(ModBlockTags.WORM_BLOCKS);
    }


    /**
     * Returns true for every stack.
     */
    @Override
    public boolean m_142522_(ItemStack stack) {
        return true;
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // Runs only for a Player, and only when both pLevel.m_5776_() and p.m_7500_() are false;
        // otherwise only super runs.
        if(pEntityLiving instanceof Player p && !pLevel.m_5776_() && !p.m_7500_())
        {
            InteractionHand hand = p.m_7655_();
            // The copy is changed and put back into the hand, so the counter change survives
            // whatever super later does to pStack.
            ItemStack copy = pStack.m_41777_();
            // With a max of 16, a counter of 14 becomes 15 and the copy stays in hand; at 15 the
            // else branch empties the stack.
            if(copy.m_41773_() < copy.m_41776_() - 1)
            {
                copy.m_41721_(copy.m_41773_() + 1);
                p.m_21008_(hand, copy);
            }
            else
            {
                float val = new Random().nextFloat();
                // The count is set to zero before the can is given.
                pStack.m_41764_(0);
                if(val < 0.2)
                    p.m_150109_().m_150079_(new ItemStack(ModItems.JUNK_CAN.get()));
                else
                    p.m_150109_().m_150079_(new ItemStack(ModItems.CAN.get()));
            }

        }

        // super runs on every path, including after the stack has been emptied.
        return super.m_5922_(pStack, pLevel, pEntityLiving);
    }
}

/*
 * A book item that, when used, sends the server-side trigger and stat updates and opens a book
 * screen on the client. Its result is always PASS with the held stack. A usedOnEntity flag on the
 * item instance can make one call skip everything and only clear the flag. The tooltip holds only
 * a gray description.
 */
package net.landano.chum.item.contents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class FishingBookItem extends Item {

    public FishingBookItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Kept on the item instance, so it is shared by every stack of this item rather than stored
     * per stack.
     */
    private boolean usedOnEntity = false;

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemStackIn = playerIn.m_21120_(handIn);
        // When the flag is set, this use only clears it and passes, with no trigger, stat or
        // screen.
        if(usedOnEntity){
            usedOnEntity = false;
            return new InteractionResultHolder<>(InteractionResult.PASS, itemStackIn);
        }
        // Only a ServerPlayer gets the criteria trigger and the stat award for this item.
        if (playerIn instanceof ServerPlayer serverPlayer) {
            CriteriaTriggers.f_10592_.m_23682_(serverPlayer, itemStackIn);
            serverPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }

        // Opens the screen only when worldIn.f_46443_ is true, which is the side where
        // Minecraft.m_91087_() is reached.
        if (worldIn.f_46443_) {
            Minecraft.m_91087_().m_91152_(new BookViewScreen());
        }

        usedOnEntity = false;
        // Returns PASS on both paths, along with the stack that was in the hand.
        return new InteractionResultHolder<>(InteractionResult.PASS, itemStackIn);
    }

    /**
     * super is not called, so the tooltip shows only this one line.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237115_("item.chum.fishing_book.description")
                .m_130940_(ChatFormatting.GRAY));
    }
}

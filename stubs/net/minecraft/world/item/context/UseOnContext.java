// Stand-in for the game: an item used on a block, from its top face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos clickedPos;

    public UseOnContext(Player player, InteractionHand hand, BlockPos clickedPos) {
        this.player = player;
        this.hand = hand;
        this.clickedPos = clickedPos;
    }

    public Level m_43725_() {
        return player.m_9236_();
    }

    public Player getPlayer() {
        return player;
    }

    public InteractionHand getHand() {
        return hand;
    }

    /**
     * Reads the hand on each call; the game keeps the stack given at creation.
     */
    public ItemStack getItemInHand() {
        return player.m_21120_(hand);
    }

    public BlockPos m_8083_() {
        return clickedPos;
    }
}

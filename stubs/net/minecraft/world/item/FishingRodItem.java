// Stand-in for the game: a fishing rod casts a hook, or retrieves the one out and takes the
// damage the retrieve returns.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

public class FishingRodItem extends Item {
    public FishingRodItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player.f_36083_ != null) {
            if (!level.m_5776_()) {
                stack.m_41622_(player.f_36083_.m_37156_(stack), player, (p) -> p.m_21190_(hand));
            }
        } else if (!level.m_5776_()) {
            // Luck and lure fixed at 0; the game reads the rod's enchantments.
            level.m_7967_(new FishingHook(player, level, 0, 0));
        }
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, stack);
    }
}

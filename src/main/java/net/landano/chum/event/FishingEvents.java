/*
 * Listens on the Forge game bus, not the mod bus, for right-clicks with an item; the annotation
 * registers the class, so the handler is static. It depends on the config being loaded and the
 * ModMessages channel being registered before any player clicks. The baited state lives in the
 * HAS_BAIT synced key, which other code reads and clears.
 */
package net.landano.chum.event;

import net.landano.chum.config.Config;
import net.landano.chum.data.ModSyncedDataKeys;
import net.landano.chum.item.ModItems;
import net.landano.chum.item.contents.CannedWormsItem;
import net.landano.chum.networking.ModMessages;
import net.landano.chum.networking.packet.BaitUpdateS2CPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chum", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FishingEvents {

    /**
     * Casting a rod (no hook out yet) with bait left in the other hand baits the hook; the bait
     * item uses one point. The hook's retrieve clears it again.
     */
    @SubscribeEvent
    public static void castWithBait(PlayerInteractEvent.RightClickItem event) {
        // A modifier of zero or below turns baiting off; the test writes 0.0 and then sees no bait
        // flag and no damage spent.
        if (Config.baitItemsModifier <= 0) return;
        // Only the server copy of the player acts, so the flag and damage change once per click. A
        // non-null f_36083_ is the case the method comment calls a hook already out, so the click
        // that retrieves a hook spends no bait.
        if (!(event.getEntity() instanceof ServerPlayer player) || player.f_36083_ != null) return;
        if (!(event.getItemStack().m_41720_() instanceof FishingRodItem)) return;

        // Bait comes from the hand that did not click: a rod used from the off hand takes bait
        // from the main hand, and the reverse.
        ItemStack bait = player.m_21120_(event.getHand() == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
        // Damage below the limit means uses remain. In the test, a bucket at damage 14 passes and
        // ends at 15, a bucket at 16 gives no bait, and a plain bucket fails the item check.
        if ((bait.m_41720_() == ModItems.BAIT_BUCKET.get() || bait.m_41720_() instanceof CannedWormsItem) && bait.m_41773_() < bait.m_41776_()) {
            ModSyncedDataKeys.HAS_BAIT.setValue(player, true);
            // The flag is set on the server, then broadcast so that client copies of this player
            // see it too; the tests read it from the local player.
            ModMessages.broadcastToPlayers(new BaitUpdateS2CPacket(true, player), player.m_284548_());
            // Damage rises by exactly one per baited cast, and the check above refuses the stack
            // once damage reaches the limit.
            bait.m_41721_(bait.m_41773_() + 1);
        }
    }
}

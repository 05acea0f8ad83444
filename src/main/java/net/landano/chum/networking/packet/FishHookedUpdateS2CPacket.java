/*
 * Syncs one player's FISH_HOOKED boolean to clients. The server-side constructor takes the flag
 * and the Player but keeps only the player's UUID, so the packet is encoded as a boolean followed
 * by a UUID. handle resolves that UUID again on the client before setting
 * ModSyncedDataKeys.FISH_HOOKED.
 */
package net.landano.chum.networking.packet;

import java.util.UUID;
import java.util.function.Supplier;

import net.landano.chum.data.ModSyncedDataKeys;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class FishHookedUpdateS2CPacket {

    private boolean fishhooked;
    private UUID receiver;

    /**
     * Only rec's UUID is kept; handle later resolves it to the client's own Player.
     */
    public FishHookedUpdateS2CPacket(boolean fishhooked, Player rec) {
        this.fishhooked = fishhooked;
        this.receiver = rec.m_20148_();
    }

    public FishHookedUpdateS2CPacket() {

    }

    public FishHookedUpdateS2CPacket(FriendlyByteBuf buf) {
        fishhooked = buf.readBoolean();
        receiver = buf.m_130259_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(fishhooked);
        buf.m_130077_(receiver);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            // Returning here also skips the lookup, which needs the local player's f_108545_.
            if (player == null) {
                return;
            }

            Player rec = player.f_108545_.m_46003_(receiver);
            if (rec == null)
                return;

            ModSyncedDataKeys.FISH_HOOKED.setValue(rec, fishhooked);
        });
        return true;
    }
}

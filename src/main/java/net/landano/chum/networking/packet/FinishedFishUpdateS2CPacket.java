/*
 * Sends the FINISHED_FISH flag for one player, identified by UUID, from server to client. toBytes
 * writes the flag and then the UUID, and the buffer constructor reads them in that order. handle
 * runs on the client, finds that player through the local player's f_108545_ and sets the synced
 * value.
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

public class FinishedFishUpdateS2CPacket {

    private boolean finishedfish;
    private UUID receiver;

    public FinishedFishUpdateS2CPacket(boolean finishedfish, Player rec) {
        this.finishedfish = finishedfish;
        this.receiver = rec.m_20148_();
    }

    public FinishedFishUpdateS2CPacket() {

    }

    public FinishedFishUpdateS2CPacket(FriendlyByteBuf buf) {
        finishedfish = buf.readBoolean();
        receiver = buf.m_130259_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(finishedfish);
        buf.m_130077_(receiver);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player == null) {
                return;
            }

            // If m_46003_ returns null for the UUID, the packet is dropped without changing
            // anything.
            Player rec = player.f_108545_.m_46003_(receiver);
            if (rec == null)
                return;

            ModSyncedDataKeys.FINISHED_FISH.setValue(rec, finishedfish);
        });
        return true;
    }
}

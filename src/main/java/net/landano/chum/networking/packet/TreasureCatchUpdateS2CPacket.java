/*
 * The packet is one boolean followed by a UUID. The sending side builds it from the flag and a
 * Player, and toBytes and the buffer constructor handle the two fields in the same order. handle
 * later sets ModSyncedDataKeys.TREASURE_CATCH on the client's copy of that player.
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

/**
 * Syncs TREASURE_CATCH for one player by UUID, so other clients see the same value as the owner.
 */
public class TreasureCatchUpdateS2CPacket {

    private boolean treasurecatch;
    private UUID receiver;

    public TreasureCatchUpdateS2CPacket(boolean treasurecatch, Player rec) {
        this.treasurecatch = treasurecatch;
        this.receiver = rec.m_20148_();
    }

    public TreasureCatchUpdateS2CPacket() {

    }

    public TreasureCatchUpdateS2CPacket(FriendlyByteBuf buf) {
        treasurecatch = buf.readBoolean();
        receiver = buf.m_130259_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(treasurecatch);
        buf.m_130077_(receiver);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The local-player check and the lookup both run inside the queued task, so a player
        // missing at that moment means the value is silently dropped.
        context.enqueueWork(() -> {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player == null) {
                return;
            }

            // A null result for the UUID ends the task with nothing written.
            Player rec = player.f_108545_.m_46003_(receiver);
            if (rec == null)
                return;

            ModSyncedDataKeys.TREASURE_CATCH.setValue(rec, treasurecatch);
        });
        return true;
    }
}

/*
 * Transfers one player's FISH_STRENGTH int from server to client, keyed by the player's UUID.
 * Encoding writes the int and then the UUID, and decoding reads them back in that order. handle
 * applies the value inside a task queued with enqueueWork.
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

public class FishStrengthUpdateS2CPacket {

    private int fishstrength;
    private UUID receiver;

    public FishStrengthUpdateS2CPacket(int fishstrength, Player rec) {
        this.fishstrength = fishstrength;
        this.receiver = rec.m_20148_();
    }

    public FishStrengthUpdateS2CPacket() {

    }

    public FishStrengthUpdateS2CPacket(FriendlyByteBuf buf) {
        fishstrength = buf.readInt();
        receiver = buf.m_130259_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(fishstrength);
        buf.m_130077_(receiver);
    }

    /**
     * Always returns true, even when the update is later dropped because there is no local player
     * or no player with the UUID. Those checks run in the queued task, after this method has
     * returned.
     */
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player == null) {
                return;
            }

            Player rec = player.f_108545_.m_46003_(receiver);
            if (rec == null)
                return;

            ModSyncedDataKeys.FISH_STRENGTH.setValue(rec, fishstrength);
        });
        return true;
    }
}

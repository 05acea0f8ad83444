/*
 * Sends an int FISH_POS value for a single player to clients. On the wire it is a 4-byte int
 * followed by the UUID, and the client handler writes the value onto whichever player that UUID
 * resolves to.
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

public class FishPosUpdateS2CPacket {

    private int fishpos;
    private UUID receiver;

    public FishPosUpdateS2CPacket(int fishpos, Player rec) {
        this.fishpos = fishpos;
        this.receiver = rec.m_20148_();
    }

    public FishPosUpdateS2CPacket() {

    }

    /**
     * Example: fishpos 42 is written as the int 42 and then the UUID; reading the UUID first would
     * take the int's bytes as part of it.
     */
    public FishPosUpdateS2CPacket(FriendlyByteBuf buf) {
        fishpos = buf.readInt();
        receiver = buf.m_130259_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(fishpos);
        buf.m_130077_(receiver);
    }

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

            ModSyncedDataKeys.FISH_POS.setValue(rec, fishpos);
        });
        return true;
    }
}

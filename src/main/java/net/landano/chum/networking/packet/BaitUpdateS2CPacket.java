/*
 * Carries one player's HAS_BAIT flag from server to client. The sending side builds it from a
 * boolean and a Player, and toBytes writes the boolean and then the player's UUID. The buffer
 * constructor reads them back in that order, and handle stores the flag on the matching player on
 * the client.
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

public class BaitUpdateS2CPacket {

    private boolean hasbait;
    private UUID receiver;

    public BaitUpdateS2CPacket(boolean hasbait, Player rec) {
        this.hasbait = hasbait;
        this.receiver = rec.m_20148_();
    }

    public BaitUpdateS2CPacket() {

    }

    /**
     * Reads in the same order toBytes writes, boolean then UUID; swapping either side would
     * misread the stream.
     */
    public BaitUpdateS2CPacket(FriendlyByteBuf buf) {
        hasbait = buf.readBoolean();
        receiver = buf.m_130259_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(hasbait);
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

            ModSyncedDataKeys.HAS_BAIT.setValue(rec, hasbait);
        });
        return true;
    }
}

/*
 * Carries the PORTED_NIBBLE int for one player from server to client. The value and the player's
 * UUID travel in that order. On arrival, the queued handler finds the player by UUID and stores
 * the int under the synced key.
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

public class PortedNibbleUpdateS2CPacket {

    private int portednibble;
    private UUID receiver;

    public PortedNibbleUpdateS2CPacket(int portednibble, Player rec) {
        this.portednibble = portednibble;
        this.receiver = rec.m_20148_();
    }

    /**
     * Leaves portednibble at 0 and receiver null; the channel decodes with the buffer constructor
     * instead.
     */
    public PortedNibbleUpdateS2CPacket() {

    }

    public PortedNibbleUpdateS2CPacket(FriendlyByteBuf buf) {
        portednibble = buf.readInt();
        receiver = buf.m_130259_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(portednibble);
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

            // Any int is stored as received, including negatives; no range check happens here.
            ModSyncedDataKeys.PORTED_NIBBLE.setValue(rec, portednibble);
        });
        return true;
    }
}

/*
 * Sends a boolean and a BlockPos from server to client, written and read in that order. On
 * arrival, handle passes both, together with the local player's m_9236_() result, to
 * WormGen.dirtySetWorms. Unlike the per-player packets it carries no UUID, so nothing is looked up
 * before that call.
 */
package net.landano.chum.networking.packet;

import java.util.function.Supplier;

import net.landano.chum.event.WormGen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class WormsUpdateS2CPacket {

    private boolean val;
    private BlockPos pos;

    public WormsUpdateS2CPacket(boolean val, BlockPos pos) {
        this.val = val;
        this.pos = pos;
    }

    public WormsUpdateS2CPacket() {

    }

    public WormsUpdateS2CPacket(FriendlyByteBuf buf) {
        val = buf.readBoolean();
        pos = buf.m_130135_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(val);
        buf.m_130064_(pos);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            // Without a local player there is nothing to pass to dirtySetWorms, so the update is
            // dropped.
            if (player == null) {
                return;
            }

            WormGen.dirtySetWorms(player.m_9236_(), pos, val);
        });
        return true;
    }
}

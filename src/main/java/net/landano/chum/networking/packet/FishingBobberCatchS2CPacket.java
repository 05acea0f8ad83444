/*
 * Payload-free cue from the server: on the client, handle plays ModSounds.FISH_CATCH at the local
 * player's position and shows "Catch!" through m_5661_ with true.
 */
package net.landano.chum.networking.packet;

import java.util.function.Supplier;

import net.landano.chum.sound.ModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

public class FishingBobberCatchS2CPacket {
public FishingBobberCatchS2CPacket() {

}

public FishingBobberCatchS2CPacket(FriendlyByteBuf buf) {

    }

    public void toBytes(FriendlyByteBuf buf) {

    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                // Passes the player's m_20185_, m_20186_ and m_20189_ values, the PLAYERS source,
                // 1F, 1F and false to m_7785_ on the player's m_9236_() result.
                player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.FISH_CATCH.get(), SoundSource.PLAYERS, 1F, 1F, false);
                player.m_5661_(Component.m_130674_("Catch!"), true);
            }
        });
        return true;
    }
}

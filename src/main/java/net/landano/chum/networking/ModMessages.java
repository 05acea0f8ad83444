/*
 * Sets up one Forge SimpleChannel named chum:messages and registers eleven server-to-client packet
 * types on it. Each type uses its buffer constructor as decoder, toBytes as encoder and handle as
 * main-thread consumer. The static helpers then send through that channel: to the server, to one
 * ServerPlayer, or to every ServerPlayer in a Level. register must run before any helper, because
 * they all read INSTANCE. The packet ids depend on the exact order of the registration calls, so
 * both sides must register the same types in the same order.
 */
package net.landano.chum.networking;

import net.landano.chum.networking.packet.BaitUpdateS2CPacket;
import net.landano.chum.networking.packet.FinishedFishUpdateS2CPacket;
import net.landano.chum.networking.packet.FishCatchFailS2CPacket;
import net.landano.chum.networking.packet.FishCatchSucceedS2CPacket;
import net.landano.chum.networking.packet.FishHookedUpdateS2CPacket;
import net.landano.chum.networking.packet.FishPosUpdateS2CPacket;
import net.landano.chum.networking.packet.FishStrengthUpdateS2CPacket;
import net.landano.chum.networking.packet.FishingBobberCatchS2CPacket;
import net.landano.chum.networking.packet.PortedNibbleUpdateS2CPacket;
import net.landano.chum.networking.packet.TreasureCatchUpdateS2CPacket;
import net.landano.chum.networking.packet.WormsUpdateS2CPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    /**
     * Null until register assigns it, so calling any send helper first throws
     * NullPointerException.
     */
    private static SimpleChannel INSTANCE;

    /**
     * Next discriminator to hand out; it is static and never reset, so a second register call
     * would continue from 11 instead of 0.
     */
    private static int packetId = 0;
    /**
     * Returns the current value and then increments it, so the first call yields 0 and the
     * eleventh yields 10.
     */
    private static int id() {
        return packetId++;
    }

    public static void register() {
        // Both accepted-version predicates return true for any string, so the "1.0" protocol
        // version never makes either side reject the other.
        SimpleChannel net = NetworkRegistry.ChannelBuilder.named(new ResourceLocation("chum", "messages"))
                .networkProtocolVersion(() -> "1.0")
                .clientAcceptedVersions(s -> true)
                .serverAcceptedVersions(s -> true)
                .simpleChannel();

        INSTANCE = net;

        // Gets id 0. Ids follow call order, ending with WormsUpdateS2CPacket at 10, so inserting
        // or reordering a block here shifts every later id, and both ends must change together.
        net.messageBuilder(FishingBobberCatchS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(FishingBobberCatchS2CPacket::new)
                .encoder(FishingBobberCatchS2CPacket::toBytes)
                .consumerMainThread(FishingBobberCatchS2CPacket::handle)
                .add();
        net.messageBuilder(FishStrengthUpdateS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(FishStrengthUpdateS2CPacket::new)
                .encoder(FishStrengthUpdateS2CPacket::toBytes)
                .consumerMainThread(FishStrengthUpdateS2CPacket::handle)
                .add();
        net.messageBuilder(FishHookedUpdateS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(FishHookedUpdateS2CPacket::new)
                .encoder(FishHookedUpdateS2CPacket::toBytes)
                .consumerMainThread(FishHookedUpdateS2CPacket::handle)
                .add();
        net.messageBuilder(FishPosUpdateS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(FishPosUpdateS2CPacket::new)
                .encoder(FishPosUpdateS2CPacket::toBytes)
                .consumerMainThread(FishPosUpdateS2CPacket::handle)
                .add();
        net.messageBuilder(PortedNibbleUpdateS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(PortedNibbleUpdateS2CPacket::new)
                .encoder(PortedNibbleUpdateS2CPacket::toBytes)
                .consumerMainThread(PortedNibbleUpdateS2CPacket::handle)
                .add();
        net.messageBuilder(FinishedFishUpdateS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(FinishedFishUpdateS2CPacket::new)
                .encoder(FinishedFishUpdateS2CPacket::toBytes)
                .consumerMainThread(FinishedFishUpdateS2CPacket::handle)
                .add();
        net.messageBuilder(FishCatchFailS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(FishCatchFailS2CPacket::new)
                .encoder(FishCatchFailS2CPacket::toBytes)
                .consumerMainThread(FishCatchFailS2CPacket::handle)
                .add();
        net.messageBuilder(FishCatchSucceedS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(FishCatchSucceedS2CPacket::new)
                .encoder(FishCatchSucceedS2CPacket::toBytes)
                .consumerMainThread(FishCatchSucceedS2CPacket::handle)
                .add();
        net.messageBuilder(TreasureCatchUpdateS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(TreasureCatchUpdateS2CPacket::new)
                .encoder(TreasureCatchUpdateS2CPacket::toBytes)
                .consumerMainThread(TreasureCatchUpdateS2CPacket::handle)
                .add();
        net.messageBuilder(BaitUpdateS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(BaitUpdateS2CPacket::new)
                .encoder(BaitUpdateS2CPacket::toBytes)
                .consumerMainThread(BaitUpdateS2CPacket::handle)
                .add();
        // Last registration, with id 10; a packet type added after it would get 11.
        net.messageBuilder(WormsUpdateS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(WormsUpdateS2CPacket::new)
                .encoder(WormsUpdateS2CPacket::toBytes)
                .consumerMainThread(WormsUpdateS2CPacket::handle)
                .add();
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    /**
     * PacketDistributor.PLAYER targets exactly the given player; the supplier only returns the
     * captured reference.
     */
    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    /**
     * Sends msg once to each ServerPlayer in l.m_6907_(). Entries that are not ServerPlayer
     * instances are skipped, so a list without server-side players sends nothing. The same msg
     * object is reused for every recipient.
     */
    public static <MSG> void broadcastToPlayers(MSG msg, Level l) {
        for (Player p : l.m_6907_())
            if (p instanceof ServerPlayer sp)
                sendToPlayer(msg, sp);
    }
}

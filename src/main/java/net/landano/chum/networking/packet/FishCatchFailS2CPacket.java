/*
 * Client notification with no payload: the buffer constructor and toBytes are both empty, so only
 * the registered id tells the client what happened. On the client, handle shows the text "Item
 * Escaped!" to the local player through m_5661_ with true, or does nothing if there is no local
 * player.
 */
package net.landano.chum.networking.packet;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.network.NetworkEvent;

public class FishCatchFailS2CPacket {
public FishCatchFailS2CPacket() {

}

public FishCatchFailS2CPacket(FriendlyByteBuf buf) {

    }

    public void toBytes(FriendlyByteBuf buf) {

    }
    /**
     * One shared single-thread scheduler for every instance; its thread is a daemon, so it never
     * keeps the game running.
     */
    public static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1, r -> {
        Thread thread = new Thread(r);
        thread.setDaemon(true);
        return thread;
    });

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // Read inside the queued task, so the null check reflects the client state when the
            // work runs, not when the packet arrived.
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 150, TimeUnit.MILLISECONDS);
                player.m_5661_(Component.m_130674_("Item Escaped!"), true);
            }
        });
        return true;
    }
}

// Stand-in for the mod loader: what a message handler is given.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    /**
     * Unlike Forge's Context, this one has no getSender, getDirection or setPacketHandled.
     */
    public static class Context {
        /**
         * The stand-in's client and server share one thread, so the work runs at once.
         */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}

// Stand-in for the mod loader: fired on the mod bus once registries and configs are loaded.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    /**
     * Runs the work at once; Forge queues it for the main thread.
     */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}

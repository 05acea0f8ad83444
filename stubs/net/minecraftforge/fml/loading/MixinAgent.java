// Stand-in: the loader's Java agent that boots Mixin before any game class loads.
package net.minecraftforge.fml.loading;

import java.lang.instrument.Instrumentation;

/**
 * The only class in the agent jar; everything else (MixinLaunch, Mixin itself) comes from the
 * ordinary class path, so it is looked up through the system class loader.
 */
public final class MixinAgent {
    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        Class.forName("net.minecraftforge.fml.loading.MixinLaunch", true, ClassLoader.getSystemClassLoader())
            .getMethod("boot", Instrumentation.class)
            .invoke(null, inst);
    }
}

// Stand-in: the loader's Mixin boot, run by MixinAgent before the game starts.
package net.minecraftforge.fml.loading;

import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Boots Mixin with the mod's config and installs the class file transformer that weaves it.
 */
public final class MixinLaunch {
    static final Set<String> WOVEN = ConcurrentHashMap.newKeySet();

    private MixinLaunch() {
    }

    public static void boot(Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        Mixins.addConfiguration("chum.mixins.json");
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinService service = (MixinService) org.spongepowered.asm.service.MixinService.getService();
        IMixinTransformer transformer = service.createTransformer();
        inst.addTransformer(new MixinClassTransformer(transformer, inst));
    }

    /** Dotted names of the classes Mixin actually changed so far. */
    public static Set<String> woven() {
        return Collections.unmodifiableSet(WOVEN);
    }
}

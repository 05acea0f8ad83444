/*
 * Registers two 32 by 32 painting variants, water and fish, under the chum namespace. They go
 * through a deferred register that only creates them once register hands it the mod event bus.
 */
package net.landano.chum.painting;

import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPaintings {

    public static final DeferredRegister<PaintingVariant> PAINTINGS = DeferredRegister.create(ForgeRegistries.PAINTING_VARIANTS, "chum");

    public static final RegistryObject<PaintingVariant> WATER = registerPainting("water", 32, 32);
    public static final RegistryObject<PaintingVariant> FISH = registerPainting("fish", 32, 32);

    /**
     * Each call queues a supplier, and the variant is built later when Forge fires registration.
     * PAINTINGS must therefore stay initialised above the entries that use it.
     */
    private static RegistryObject<PaintingVariant> registerPainting(String name, int sizex, int sizey) {
        return PAINTINGS.register(name, () -> new PaintingVariant(sizex, sizey));
    }

    public static void register(IEventBus eventBus) {
        PAINTINGS.register(eventBus);
    }
}

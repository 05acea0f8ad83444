/*
 * Registers the mod's particle types in the chum namespace through a deferred register that
 * register attaches to the mod event bus. WORM is the only type and carries no extra data.
 */
package net.landano.chum.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    /**
     * Entries are resolved only after register has been called with the mod bus and the particle
     * registry event has fired.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "chum");

    /**
     * Sent by WormGen on the server; its frames come from particles/worm.json.
     */
    public static final RegistryObject<SimpleParticleType> WORM = PARTICLE_TYPES.register("worm",
            () -> new SimpleParticleType(true));

    /**
     * Must run during mod construction, before the particle registry event; Chum's constructor
     * calls it.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}

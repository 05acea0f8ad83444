/*
 * Runs on the client only, on the mod event bus, and when particle providers are registered it
 * binds the WORM particle type to WormParticle.Provider, so that particle can be built and drawn.
 */
package net.landano.chum.event;

import net.landano.chum.particle.ModParticles;
import net.landano.chum.particle.content.WormParticle;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chum", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModBusEvents {

    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
        Minecraft.m_91087_().f_91061_.m_107378_(ModParticles.WORM.get(), WormParticle.Provider::new);
    }

}

/*
 * Entry point the loader builds for the mod id chum. The constructor takes the mod event bus and
 * hands it to each deferred register, so their entries are created when the registry events fire.
 * It then subscribes this instance to lifecycle events and registers the common config spec.
 * Packet registration waits until common setup.
 */
package net.landano.chum;

import net.landano.chum.block.ModBlocks;
import net.landano.chum.block.entity.ModBlockEntities;
import net.landano.chum.config.Config;
import net.landano.chum.enchantment.ModEnchantments;
import net.landano.chum.item.ModCreativeModeTabs;
import net.landano.chum.item.ModItems;
import net.landano.chum.networking.ModMessages;
import net.landano.chum.painting.ModPaintings;
import net.landano.chum.particle.ModParticles;
import net.landano.chum.sound.ModSounds;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("chum")
public class Chum {

    /**
     * Every register needs the mod event bus before the registry events fire.
     */
    public Chum() {
        // The mod bus, not the Forge game bus, is the one that carries registry and setup events.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModEnchantments.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModPaintings.register(modEventBus);
        ModSounds.register(modEventBus);
        ModParticles.register(modEventBus);

        // Registering the instance is what lets commonSetup receive FMLCommonSetupEvent; without
        // it the channel's packets would never be registered.
        modEventBus.register(this);
        // The COMMON config is the one the tests write as chum-common.toml and reload, and other
        // code reads its values such as the bait modifier.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * The channel's packets are registered once, in common setup.
     */
    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs ModMessages.register as queued work after the event, rather than inside
        // the event's own dispatch.
        event.enqueueWork(ModMessages::register);
    }
}

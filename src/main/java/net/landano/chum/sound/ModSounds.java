/*
 * Registers one sound event, the fish catch sound, in the chum namespace. It uses a deferred
 * register that creates the sound once register receives the mod event bus.
 */
package net.landano.chum.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "chum");


    public static final RegistryObject<SoundEvent> FISH_CATCH = registerSoundEvent("misc.fishing.fish_catch");
    /**
     * The same name serves as both registry entry and sound id, giving
     * chum:misc.fishing.fish_catch. SOUND_EVENTS must stay declared above the entries.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("chum", name)));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}

/*
 * Checks that loading the mod through the Host harness fills its registers, its config, its
 * network channel, its event subscribers and its mixins. It also checks that values written to the
 * config file reach the Config fields. The first test works from registries to config, then
 * messages, then subscribers, and it loads the patched game classes before it reads the woven
 * list. The second test starts a world from a config map, reads the fields back, and reads the
 * file that was written.
 */
package net.landano.chum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.landano.chum.block.ModBlocks;
import net.landano.chum.block.entity.ModBlockEntities;
import net.landano.chum.config.Config;
import net.landano.chum.enchantment.ModEnchantments;
import net.landano.chum.event.FishingEvents;
import net.landano.chum.event.ModBusEvents;
import net.landano.chum.event.WormGen;
import net.landano.chum.event.client.ClientEvents;
import net.landano.chum.item.ModCreativeModeTabs;
import net.landano.chum.item.ModItems;
import net.landano.chum.painting.ModPaintings;
import net.landano.chum.particle.ModParticles;
import net.landano.chum.sound.ModSounds;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.MixinLaunch;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

class LoadTest {
    @Test
    void loadingFillsEveryRegisterAndWeavesTheMixins() throws Exception {
        assertEquals("chum", Host.LOADER.modId);
        // Each register must hold entries, and each entry's get must be the very object the
        // registry returns under that entry's id. An entry missing from its registry, or replaced
        // there, fails the assertSame.
        for (DeferredRegister<?> register : List.of(ModItems.ITEMS, ModBlocks.BLOCKS, ModBlocks.BLOCK_ITEMS, ModBlockEntities.BLOCK_ENTITIES,
                ModEnchantments.ENCHANTMENTS, ModCreativeModeTabs.CREATIVE_MODE_TABS, ModPaintings.PAINTINGS, ModSounds.SOUND_EVENTS, ModParticles.PARTICLE_TYPES)) {
            assertTrue(register.getEntries().size() > 0);
            for (RegistryObject<?> entry : register.getEntries()) {
                assertSame(entry.get(), register.getRegistry().get(entry.getId()));
            }
        }
        // Exactly twenty items, so adding or removing an item means changing this count.
        assertEquals(20, ModItems.ITEMS.getEntries().size());

        // Only the first config in the list is checked, so the common spec must be the first one
        // registered.
        ModConfig config = ModLoadingContext.get().getConfigs().get(0);
        assertSame(Config.SPEC, config.getSpec());
        assertEquals(ModConfig.Type.COMMON, config.getType());
        assertTrue(Files.exists(Host.CONFIG));

        var messages = NetworkRegistry.channels().get(new ResourceLocation("chum", "messages")).getMessages();
        // Eleven messages on chum:messages, and the loop requires their ids to run 0 to 10 in list
        // order, so a gap or a reordering fails.
        assertEquals(11, messages.size());
        for (int id = 0; id < 11; id++) assertEquals(id, messages.get(id).id());

        assertTrue(Host.LOADER.subscribers.containsAll(List.of(Config.class, WormGen.class, FishingEvents.class, ModBusEvents.class,
                ClientEvents.ModClientEvents.class, ClientEvents.ForgeClientEvents.class)));

        // Loading FishingHook and building a Parrot make the JVM load those classes, so their
        // mixins are woven before woven() is read.
        Class.forName(FishingHook.class.getName());
        new Parrot(Host.world().level);
        assertTrue(MixinLaunch.woven().containsAll(List.of("net.minecraft.world.entity.projectile.FishingHook", "net.minecraft.world.item.Item",
                "net.minecraft.world.entity.animal.Parrot", "net.minecraft.world.entity.animal.ShoulderRidingEntity")));
    }

    @Test
    void configFileReachesTheConfigFields() throws Exception {
        Host.world(Map.of("worms_spawn_modifier", 7.5, "treasure_chest_chance_modifier", 0.0, "bait_items_modifier", 9.0));
        assertEquals(7.5, Config.wormsSpawnModifier);
        assertEquals(0.0, Config.treasureChestModifier);
        // out of range: back to the default, in the file too
        assertEquals(1.0, Config.baitItemsModifier);
        // This key is absent from the map and its field reads 1.0.
        assertEquals(1.0, Config.fishingMinigameDurationModifier);
        // The file is read back too, so the reset of the bait value has to be written out, not
        // only held in the field.
        assertTrue(Files.readString(Host.CONFIG).contains("bait_items_modifier = 1.0"));
        assertTrue(Files.readString(Host.CONFIG).contains("#Range: 0.0 ~ 15.0"));
        Host.world();
    }
}

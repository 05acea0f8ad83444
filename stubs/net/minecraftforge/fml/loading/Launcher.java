// Stand-in for the game's launcher: loads the mod as the game would and prints what it
// registered.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

public class Launcher {
    public static void main(String[] args) throws IOException {
        ModLoader loader = ModLoader.load();
        System.out.println("Loaded mod " + loader.modId + " (" + loader.mod.getClass().getName() + ")");
        for (Registry<?> registry : ForgeRegistries.ALL) {
            System.out.println("Registry " + registry.getName().path() + ":");
            registry.entries().forEach((id, value) -> {
                if (id.namespace().equals(loader.modId)) System.out.println("  " + id + " = " + value.getClass().getSimpleName());
            });
        }
        NetworkRegistry.channels().forEach((name, channel) -> {
            System.out.println("Channel " + name + " (version " + channel.getVersion() + "):");
            channel.getMessages().forEach(m -> System.out.println("  " + m.id() + " " + m.type().getSimpleName() + " " + m.direction()));
        });
        Minecraft.m_91087_().gui.overlays.keySet().forEach(id -> System.out.println("GUI overlay " + id));
        Minecraft.m_91087_().f_91061_.providers.forEach((type, provider) ->
                System.out.println("Particle provider " + ForgeRegistries.PARTICLE_TYPES.getKey(type) + " = " + provider.getClass().getName()));
        System.out.println("Event subscribers: " + loader.subscribers.stream().map(Class::getName).toList());
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            System.out.println("Config " + ModLoader.CONFIG_DIR.resolve(config.getFileName()) + ":");
            Files.readAllLines(ModLoader.CONFIG_DIR.resolve(config.getFileName())).stream()
                    .filter(line -> !line.isBlank() && !line.startsWith("#")).forEach(line -> System.out.println("  " + line.strip()));
        }
        System.out.println("Woven by Mixin so far: " + MixinLaunch.woven());
    }
}

package net.landano.chum;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.loading.ModLoader;

/**
 * Loads the mod once, as the game does, and sets the config through its file.
 */
public final class Host {
    /**
     * Static, so the mod loads once per JVM however many worlds the tests open.
     */
    public static final ModLoader LOADER = ModLoader.load();
    public static final Path CONFIG = ModLoader.CONFIG_DIR.resolve("chum-common.toml");

    private Host() {
    }

    /**
     * A fresh single-player world, with the config at its defaults but for the values given.
     */
    public static MinecraftServer world(Map<String, Double> config) {
        StringBuilder toml = new StringBuilder();
        // Each entry becomes one line, such as bait_items_modifier = 5.0; keys left out fall back
        // to defaults.
        config.forEach((key, value) -> toml.append(key).append(" = ").append(value).append('\n'));
        // The file is written before the server is built, so the world starts with these values.
        writeConfig(toml.toString());
        return new MinecraftServer();
    }

    public static MinecraftServer world() {
        return world(Map.of());
    }

    public static void writeConfig(String toml) {
        try {
            Files.writeString(CONFIG, toml);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Without this reload the running mod keeps its old values; tests that change the config
        // mid-world rely on it.
        LOADER.reloadConfigs();
    }
}

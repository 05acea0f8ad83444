// Stand-in for the mod loader's mod config: one spec tied to one TOML file in the config folder.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.io.ParsingMode;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraftforge.common.ForgeConfigSpec;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;

public class ModConfig {
    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public Type getType() {
        return type;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public String getFileName() {
        return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    /**
     * Reads the file in configDir into the spec. A missing file is written with every default;
     * a file with a missing, non-number or out-of-range value is written back with the default there.
     */
    public void load(Path configDir) {
        Path file = configDir.resolve(getFileName());
        CommentedConfig config = TomlFormat.newConfig(LinkedHashMap::new);
        boolean write = !Files.exists(file);
        try {
            if (!write) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    TomlFormat.instance().createParser().parse(reader, config, ParsingMode.REPLACE);
                }
            }
            if (spec.correct(config)) {
                write = true;
            }
            if (write) {
                Files.createDirectories(configDir);
                TomlFormat.instance().createWriter().write(config, file, WritingMode.REPLACE, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Could not load config " + file, e);
        }
        spec.acceptConfig(config);
    }
}

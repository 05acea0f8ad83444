// Stand-in for the game: a tag whose members are read from the resources
// (data/<namespace>/tags/<folder>/<path>.json), once.
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    private final ResourceLocation location;
    private final String folder;
    private Set<ResourceLocation> members;

    public TagKey(String folder, ResourceLocation location) {
        this.folder = folder;
        this.location = location;
    }

    public ResourceLocation location() {
        return location;
    }

    public boolean contains(ResourceLocation id) {
        if (members == null) {
            members = new HashSet<>();
            String path = "data/" + location.namespace() + "/tags/" + folder + "/" + location.path() + ".json";
            // Reads one file; the game merges every pack's file of this path.
            try (InputStream in = TagKey.class.getClassLoader().getResourceAsStream(path)) {
                if (in != null) {
                    for (JsonElement value : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                        // Entries are plain ids here; the game also resolves #-prefixed nested
                        // tags.
                        members.add(ResourceLocation.parse(value.getAsString()));
                    }
                }
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return members.contains(id);
    }
}

// Stand-in for the game: a registry of entries by id, kept in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Registry(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        // Never frozen here; the game's registries also refuse new entries once they are frozen
        // after loading.
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id + " in " + name);
        return value;
    }

    public T get(ResourceLocation id) {
        return entries.get(id);
    }

    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : entries.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }

    public Map<ResourceLocation, T> entries() {
        return entries;
    }
}

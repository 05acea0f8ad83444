// Stand-in for the synced-data library: a key whose values are kept per entity, with the
// default from the key's supplier. Syncing to clients is left to the mod's own packets.
package com.mrcrayfish.framework.api.sync;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class SyncedDataKey<E, T> {
    public enum SyncMode { NONE, ALL, TRACKING_ONLY, SELF_ONLY }

    private final ResourceLocation id;
    private final Supplier<T> defaultValueSupplier;
    private final Map<E, T> values = new WeakHashMap<>();

    private SyncedDataKey(ResourceLocation id, Supplier<T> defaultValueSupplier) {
        this.id = id;
        this.defaultValueSupplier = defaultValueSupplier;
    }

    /**
     * This stub ignores the class key and serializer, while the library's key keeps them.
     */
    public static <E, T> Builder<E, T> builder(SyncedClassKey<E> classKey, IDataSerializer<T> serializer) {
        return new Builder<>();
    }

    public ResourceLocation id() {
        return id;
    }

    public T getValue(E entity) {
        synchronized (values) {
            T value = values.get(entity);
            return value != null ? value : defaultValueSupplier.get();
        }
    }

    public void setValue(E entity, T value) {
        synchronized (values) {
            values.put(entity, value);
        }
    }

    public static class Builder<E, T> {
        private ResourceLocation id;
        private Supplier<T> defaultValueSupplier;

        public Builder<E, T> id(ResourceLocation id) {
            this.id = id;
            return this;
        }

        public Builder<E, T> defaultValueSupplier(Supplier<T> supplier) {
            this.defaultValueSupplier = supplier;
            return this;
        }

        /**
         * This stub ignores the mode, while the library syncs values to clients by it.
         */
        public Builder<E, T> syncMode(SyncMode mode) {
            return this;
        }

        public SyncedDataKey<E, T> build() {
            return new SyncedDataKey<>(id, defaultValueSupplier);
        }
    }
}

// Stand-in for the mod loader: the network channels.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    public static Map<ResourceLocation, SimpleChannel> channels() {
        return CHANNELS;
    }

    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> version;

        private ChannelBuilder(ResourceLocation name) {
            this.name = name;
        }

        public static ChannelBuilder named(ResourceLocation name) {
            return new ChannelBuilder(name);
        }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
            this.version = version;
            return this;
        }

        /**
         * The stand-in has one client and one server of the same version: nothing to check.
         */
        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) {
            return this;
        }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) {
            return this;
        }

        public SimpleChannel simpleChannel() {
            SimpleChannel channel = new SimpleChannel(name, version.get());
            // Forge throws when a channel name is already registered. Here a second channel with
            // the same name silently replaces the first in the map.
            CHANNELS.put(name, channel);
            return channel;
        }
    }
}

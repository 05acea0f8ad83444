// Stand-in for the game: the client's particles. Providers are registered by type with the
// frames of the type's particles/<name>.json; particles the server sends are made by them and
// ticked; every received particle is recorded.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<ParticleOptions> received = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    private final Random random = new Random();

    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        List<TextureAtlasSprite> frames = loadFrames(ForgeRegistries.PARTICLE_TYPES.getKey(type));
        // Picks frame age × size / lifetime, capped at the last frame. For example, with 6 frames
        // over 18 ticks, age 3 gives frame 1. The game's set picks age × (size − 1) / lifetime.
        providers.put(type, registration.create((age, lifetime) -> frames.get(Math.min(age * frames.size() / lifetime, frames.size() - 1))));
    }

    private static List<TextureAtlasSprite> loadFrames(ResourceLocation id) {
        List<TextureAtlasSprite> frames = new ArrayList<>();
        String path = "assets/" + id.namespace() + "/particles/" + id.path() + ".json";
        try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing " + path);
            for (JsonElement texture : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")) {
                ResourceLocation name = ResourceLocation.parse(texture.getAsString());
                if (ParticleEngine.class.getClassLoader().getResource("assets/" + name.namespace() + "/textures/particle/" + name.path() + ".png") == null) {
                    throw new IllegalStateException("Missing texture " + name);
                }
                frames.add(new TextureAtlasSprite(name));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return frames;
    }

    /**
     * A particle packet from the server: with a count, that many particles spread by the offsets;
     * without, one moving by the offsets times the speed.
     */
    public void receive(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        received.add(type);
        if (count == 0) {
            createParticle(type, x, y, z, dx * speed, dy * speed, dz * speed);
        }
        for (int i = 0; i < count; i++) {
            createParticle(type, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz,
                    random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
        }
    }

    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions type, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(type.getType());
        if (provider == null) return null;
        Particle particle = provider.m_6966_(type, Minecraft.m_91087_().level, x, y, z, xd, yd, zd);
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() {
        // This stub has no limit on the particle count, while the game caps each render type at
        // 16384.
        for (Particle particle : List.copyOf(particles)) {
            particle.m_5989_();
            if (!particle.isAlive()) particles.remove(particle);
        }
    }

    public void render(Camera camera, VertexConsumer consumer) {
        // Draws with partial tick 1 and no sorting or culling, while the game passes the frame's
        // partial tick.
        particles.forEach(particle -> particle.m_5744_(consumer, camera, 1));
    }
}

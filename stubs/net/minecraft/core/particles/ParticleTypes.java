// Stand-in for the game: the game's particles the mod sends.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    /**
     * Hearts and sparkles of a happy animal.
     */
    public static final SimpleParticleType f_123750_ = ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", "happy_villager"), new SimpleParticleType(false));
}

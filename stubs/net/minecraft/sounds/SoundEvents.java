// Stand-in for the game: the game's sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Filling a bucket.
     */
    public static final SoundEvent f_11988_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "item.bucket.fill"));
    /**
     * A parrot eating.
     */
    public static final SoundEvent f_11912_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.parrot.eat"));
}

// Stand-in for the game: a kind of particle.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    /**
     * The stand-in draws every particle, so whether a kind ignores the limit on particles makes
     * no difference.
     */
    protected ParticleType(boolean overrideLimiter) {
    }
}

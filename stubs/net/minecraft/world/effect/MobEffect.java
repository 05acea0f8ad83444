// Stand-in for the game: an effect.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}

// Stand-in for the game: a mob that walks to places.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(Level level, float maxHealth) {
        super(level, maxHealth);
    }
}

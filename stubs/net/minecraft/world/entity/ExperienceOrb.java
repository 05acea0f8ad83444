// Stand-in for the game: an orb of experience.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    private final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(level, UUID.randomUUID());
        this.value = value;
        // No random starting motion, unlike the game.
        setPos(x, y, z);
    }

    public int getValue() {
        return value;
    }
}

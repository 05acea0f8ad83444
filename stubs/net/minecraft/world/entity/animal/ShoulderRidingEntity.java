// Stand-in for the game: a tamable animal that rides on shoulders.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class ShoulderRidingEntity extends PathfinderMob {
    protected ShoulderRidingEntity(Level level, float maxHealth) {
        super(level, maxHealth);
    }

    @Override
    public void tick() {
        super.tick();
    }
}

// Stand-in for the game: a parrot, tame or not; the stand-in's parrot has no goals of its own.
package net.minecraft.world.entity.animal;

import net.minecraft.world.level.Level;

public class Parrot extends ShoulderRidingEntity {
    private boolean tame;

    public Parrot(Level level) {
        super(level, 6);
    }

    @Override
    protected void registerGoals() {
    }

    public boolean m_29443_() {
        return tame;
    }

    public void setTame(boolean tame) {
        this.tame = tame;
    }
}

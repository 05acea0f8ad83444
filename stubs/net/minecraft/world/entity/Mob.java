// Stand-in for the game: a mob with goals, registered when it is made and run each tick.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();

    protected Mob(Level level, float maxHealth) {
        super(level, UUID.randomUUID(), maxHealth);
        registerGoals();
    }

    protected void registerGoals() {
    }

    @Override
    public void tick() {
        f_21345_.tick();
    }
}

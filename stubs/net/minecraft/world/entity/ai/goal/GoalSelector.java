// Stand-in for the game: a mob's goals by priority; each tick a running goal goes on or stops,
// and an idle one starts when it can.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    public static class WrappedGoal {
        public final int priority;
        public final Goal goal;
        private boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(g -> g.priority));
    }

    public List<WrappedGoal> getGoals() {
        return goals;
    }

    /**
     * Here every usable goal runs; the game runs one goal per control flag, by priority.
     */
    public void tick() {
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running && !wrapped.goal.canContinueToUse()) {
                wrapped.running = false;
                wrapped.goal.stop();
            } else if (!wrapped.running && wrapped.goal.canUse()) {
                wrapped.running = true;
                wrapped.goal.start();
            }
            if (wrapped.running) wrapped.goal.tick();
        }
    }
}

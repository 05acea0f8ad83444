// Stand-in for the game: a mob looks for the nearest block within its ranges that the goal
// accepts and moves there.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    public final double speedModifier;
    protected BlockPos blockPos;
    private final int searchRange;
    private final int verticalSearchRange;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.verticalSearchRange = verticalSearchRange;
    }

    protected abstract boolean m_6465_(LevelReader level, BlockPos pos);

    @Override
    public boolean canUse() {
        // Searches on every call; the game waits a random cooldown between searches.
        return findNearestBlock();
    }

    @Override
    public boolean canContinueToUse() {
        return blockPos != null && m_6465_(mob.m_9236_(), blockPos);
    }

    /**
     * Moves a step of the speed modifier's quarter block towards the target block's centre.
     */
    @Override
    public void tick() {
        double tx = blockPos.m_123341_() + 0.5, ty = blockPos.m_123342_(), tz = blockPos.m_123343_() + 0.5;
        double dx = tx - mob.m_20185_(), dy = ty - mob.m_20186_(), dz = tz - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = Math.min(1, speedModifier * 0.25 / Math.max(distance, 1e-9));
        // Moves the mob by setting its position directly; the game instead paths there through the
        // mob's navigation.
        mob.setPos(mob.m_20185_() + dx * step, mob.m_20186_() + dy * step, mob.m_20189_() + dz * step);
    }

    protected boolean findNearestBlock() {
        BlockPos origin = mob.m_20183_();
        BlockPos nearest = null;
        double best = Double.MAX_VALUE;
        for (int dy = -verticalSearchRange; dy <= verticalSearchRange; dy++) {
            for (int dx = -searchRange; dx <= searchRange; dx++) {
                for (int dz = -searchRange; dz <= searchRange; dz++) {
                    BlockPos pos = origin.m_7918_(dx, dy, dz);
                    double distance = dx * dx + dy * dy + dz * dz;
                    if (distance < best && m_6465_(mob.m_9236_(), pos)) {
                        best = distance;
                        nearest = pos;
                    }
                }
            }
        }
        blockPos = nearest;
        return nearest != null;
    }
}

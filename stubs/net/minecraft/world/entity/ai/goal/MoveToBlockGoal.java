// Stand-in for the game: a mob looks for the nearest block within its ranges that the goal
// accepts and moves there.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob f_25598_;
    public final double f_25599_;
    protected BlockPos f_25602_;
    private final int searchRange;
    private final int verticalSearchRange;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) {
        this.f_25598_ = mob;
        this.f_25599_ = speedModifier;
        this.searchRange = searchRange;
        this.verticalSearchRange = verticalSearchRange;
    }

    protected abstract boolean m_6465_(LevelReader level, BlockPos pos);

    @Override
    public boolean m_8036_() {
        return m_25626_();
    }

    @Override
    public boolean m_8045_() {
        return f_25602_ != null && m_6465_(f_25598_.m_9236_(), f_25602_);
    }

    /**
     * Moves a step of the speed modifier's quarter block towards the target block's centre.
     */
    @Override
    public void m_8037_() {
        double tx = f_25602_.m_123341_() + 0.5, ty = f_25602_.m_123342_(), tz = f_25602_.m_123343_() + 0.5;
        double dx = tx - f_25598_.m_20185_(), dy = ty - f_25598_.m_20186_(), dz = tz - f_25598_.m_20189_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = Math.min(1, f_25599_ * 0.25 / Math.max(distance, 1e-9));
        f_25598_.m_6034_(f_25598_.m_20185_() + dx * step, f_25598_.m_20186_() + dy * step, f_25598_.m_20189_() + dz * step);
    }

    protected boolean m_25626_() {
        BlockPos origin = f_25598_.m_20183_();
        BlockPos nearest = null;
        double best = Double.MAX_VALUE;
        for (int dy = -verticalSearchRange; dy <= verticalSearchRange; dy++) {
            for (int dx = -searchRange; dx <= searchRange; dx++) {
                for (int dz = -searchRange; dz <= searchRange; dz++) {
                    BlockPos pos = origin.m_7918_(dx, dy, dz);
                    double distance = dx * dx + dy * dy + dz * dz;
                    if (distance < best && m_6465_(f_25598_.m_9236_(), pos)) {
                        best = distance;
                        nearest = pos;
                    }
                }
            }
        }
        f_25602_ = nearest;
        return nearest != null;
    }
}

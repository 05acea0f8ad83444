/*
 * Gives every parrot an extra MoveToBlockGoal whose target test matches CANNED_WORMS. The goal is
 * passed to f_21345_.m_25352_ with the value 1 at the head of registerGoals.
 */
package net.landano.chum.mixin.common;

import net.landano.chum.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.level.LevelReader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Parrot.class)
public abstract class MixinParrot
{
    @Inject(at = @At("HEAD"), method = "registerGoals")
    public void newRegisterGoals(CallbackInfo ci) {
        Parrot parrot = (Parrot) (Object) this;

        // The goal is built with speed 1.3, search range 12 and vertical range 3, the order in
        // which MoveToBlockGoal takes them.
        parrot.f_21345_.m_25352_(1, new MoveToBlockGoal(parrot, 1.3D, 12, 3) {
            // A position qualifies if it, or any of the positions from m_122012_, m_122029_,
            // m_122019_ or m_122024_, holds CANNED_WORMS.
            protected boolean m_6465_(LevelReader pLevel, BlockPos pPos) {

                return pLevel.m_8055_(pPos).m_60713_(ModBlocks.CANNED_WORMS.get())
                || pLevel.m_8055_(pPos.m_122012_()).m_60713_(ModBlocks.CANNED_WORMS.get())
                || pLevel.m_8055_(pPos.m_122029_()).m_60713_(ModBlocks.CANNED_WORMS.get())
                || pLevel.m_8055_(pPos.m_122019_()).m_60713_(ModBlocks.CANNED_WORMS.get())
                || pLevel.m_8055_(pPos.m_122024_()).m_60713_(ModBlocks.CANNED_WORMS.get());
            }
        });
    }
}

/*
 * Lets a parrot feed from a nearby CANNED_WORMS block. At the head of each ShoulderRidingEntity
 * tick it acts only for a Parrot whose m_29443_ is false on a level whose m_5776_ is false. It
 * then rolls a 0.2% chance and tests its own position and the positions from m_122012_, m_122029_,
 * m_122019_, m_122024_ and m_7495_. On a match it plays a sound and spawns five particles when the
 * level is a ServerLevel, then calls m_5634_ with 2.0 to just under 3.0. Other shoulder-riding
 * entities pass through unchanged.
 */
package net.landano.chum.mixin.common;

import java.util.Random;

import net.landano.chum.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.ShoulderRidingEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ShoulderRidingEntity.class)
public abstract class MixinParrotExtend {
    @Inject(at = @At("HEAD"), method = "tick")
    public void newTick(CallbackInfo ci) {
        ShoulderRidingEntity shoulderEntity = (ShoulderRidingEntity) (Object) this;
        if (shoulderEntity instanceof Parrot parrot) {
            if (!parrot.m_29443_()) {
                Level level = parrot.m_9236_();
                if (!level.m_5776_()) {
                    BlockPos pos = parrot.m_20183_();
                    var random = new Random();
                    var succeed = false;
                    // At 0.002 per tick, a parrot in range succeeds on average once every 500
                    // ticks. The block is not altered here, so it can feed the parrot again.
                    if (random.nextFloat() < 0.002) {
                    
                        // The checks stop at the first match. Unlike the goal's target test in
                        // MixinParrot, this list also includes the position from m_7495_.
                        if (level.m_8055_(pos).m_60713_(ModBlocks.CANNED_WORMS.get())) {
                            succeed = true;
                        }
                        else if (level.m_8055_(pos.m_122012_()).m_60713_(ModBlocks.CANNED_WORMS.get())) {
                            succeed = true;
                        }
                        else if (level.m_8055_(pos.m_122029_()).m_60713_(ModBlocks.CANNED_WORMS.get())) {
                            succeed = true;
                        }
                        else if (level.m_8055_(pos.m_122019_()).m_60713_(ModBlocks.CANNED_WORMS.get())) {
                            succeed = true;
                        }
                        else if (level.m_8055_(pos.m_122024_()).m_60713_(ModBlocks.CANNED_WORMS.get())) {
                            succeed = true;
                        }
                        else if (level.m_8055_(pos.m_7495_()).m_60713_(ModBlocks.CANNED_WORMS.get())) {
                            succeed = true;
                        }
                        if (succeed) {
                            // Sound and particles need a ServerLevel, but the m_5634_ call below
                            // runs on any level once a match is found.
                            if (level instanceof ServerLevel serverlevel) {
                                // eat sound
                                serverlevel.m_5594_(null, pos, SoundEvents.f_11912_, SoundSource.BLOCKS, 1.0F, 1.0F);
                                
                                // particles
                                for (int i = 0; i < 5; ++i) {
                                    // Each of the five positions is offset from the parrot by up
                                    // to half a block either way on the x and z axes, and by 0 to
                                    // 1 upward.
                                    serverlevel.m_8767_(ParticleTypes.f_123750_,
                                        parrot.m_20185_() - 0.5D + random.nextDouble(), 
                                        parrot.m_20186_() + random.nextDouble(), 
                                        parrot.m_20189_() - 0.5D + random.nextDouble(), 
                                        1, 0.0D, 0.0D, 0.0D, 1.0D);
                                }
                            }
                            
                            // The amount is 2.0 plus a float in [0, 1), so it lies between 2.0 and
                            // just under 3.0.
                            parrot.m_5634_(2.0F + random.nextFloat());
                        }
                    }
                }
            }
        }
    }
}

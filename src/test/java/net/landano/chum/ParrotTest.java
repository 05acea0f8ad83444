/*
 * Places canned worms and adds one wild and one tame parrot, each at 1 health, then ticks the
 * world. The wild parrot's single goal, a MoveToBlockGoal, must bring it to the can within 60
 * ticks, and it must heal there now and then while the tame parrot stays at 1. Heals are then
 * checked against the eating sounds played and the particles received for each sound.
 */
package net.landano.chum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.landano.chum.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.phys.Vec3;

class ParrotTest {
    /**
     * Health starts at 1 so any heal shows up as a change, and the parrot is added to the level so
     * that the world's ticks reach it.
     */
    private static Parrot parrot(MinecraftServer world, double x, double y, double z, boolean tame) {
        Parrot parrot = new Parrot(world.level);
        parrot.setPos(x, y, z);
        parrot.setTame(tame);
        parrot.setHealth(1);
        world.level.m_7967_(parrot);
        return parrot;
    }

    @Test
    void parrotsGoToCannedWormsAndUntamedOnesEatThere() {
        MinecraftServer world = Host.world();
        world.join(20, 64, 20);
        BlockPos can = new BlockPos(0, 64, 0);
        world.level.m_46597_(can, ModBlocks.CANNED_WORMS.get().m_49966_());

        Parrot wild = parrot(world, 8.5, 66, 0.5, false);
        Parrot tame = parrot(world, 0.5, 65, 0.5, true);
        assertEquals(1, wild.f_21345_.getGoals().size());
        assertTrue(wild.f_21345_.getGoals().get(0).goal instanceof MoveToBlockGoal);
        // The wild parrot starts 8 blocks from the can and gets 60 ticks to arrive.
        for (int i = 0; i < 60; i++) world.tick();
        // Distance to the can's top centre, 0.5, 64, 0.5, must be under 1.5 blocks.
        assertTrue(new Vec3(wild.m_20185_(), wild.m_20186_(), wild.m_20189_()).m_82554_(new Vec3(0.5, 64, 0.5)) < 1.5);

        // 0.2% a tick: none in 10000 ticks has odds of e^-20
        float before = 1;
        int heals = 0;
        for (int i = 0; i < 10000; i++) {
            world.tick();
            if (wild.getHealth() != before) {
                // Only the first change is bounded: from 1 health it must rise by 2 to 3. Later
                // changes are only counted.
                assertTrue(heals > 0 || wild.getHealth() - before >= 2 && wild.getHealth() - before <= 3);
                before = wild.getHealth();
                heals++;
            }
        }
        assertTrue(heals > 0);
        assertEquals(1, tame.getHealth());
        long eats = world.level.playedSounds.stream().filter(s -> s.sound() == SoundEvents.f_11912_).count();
        // Every heal needs an eating sound, but sounds may outnumber heals.
        assertTrue(eats >= heals);
        var particles = net.minecraft.client.Minecraft.m_91087_().f_91061_.received;
        // Each eat must arrive with exactly five particles of this type; for example, 4 eats need
        // 20.
        assertEquals(5 * eats, particles.stream().filter(p -> p == ParticleTypes.f_123750_).count());
    }
}

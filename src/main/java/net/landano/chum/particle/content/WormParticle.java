/*
 * A client particle that draws an animated worm lying still on a block. The provider builds it,
 * and each tick steps a six-frame sprite loop and checks the blocks around it. Rendering fades it
 * out with distance from the camera.
 */
package net.landano.chum.particle.content;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Random;

import net.landano.chum.util.ModBlockTags;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class WormParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    private int animationloop;
    private int resetcounter;

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType simpleParticle, ClientLevel clientLevel, double x, double y, double z, double dx, double dy, double dz) {
            return new WormParticle(clientLevel, x, y, z, dx, dy, dz, this.sprites);
        }
    }

    protected WormParticle(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, SpriteSet sprites) {
        super(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
        this.f_172258_ = 1f;
        this.sprites = sprites;
        this.f_107226_ = 0.0f;
        this.f_107225_ = 300;
        this.f_107219_ = false;
        this.m_172260_(0.0, 0.0, 0.0);
        // The random value lies in [0.4, 0.5), so each worm differs slightly.
        this.f_107663_ = new Random().nextFloat(0.4f,0.5f);
        // Running the tick once here picks the first sprite before the particle is first drawn.
        this.m_5989_();
    }

    @Override
    public void m_5989_() {
        // 6-frame animation, advancing one frame every 3 ticks
        this.f_108321_ = this.sprites.m_5819_(this.animationloop,6);
        // resetcounter counts 0, 1, 2 and only then advances animationloop. Each frame is
        // therefore chosen on three consecutive ticks, and the full six-frame loop takes 18 ticks.
        if (this.resetcounter < 2) {
            this.resetcounter++;
        } else {
            this.resetcounter = 0;
            this.animationloop++;
        }
        if (this.animationloop >= 6) {
            this.animationloop = 0;
        }
        // Flooring keeps negative coordinates in the block the worm is in; the position below is
        // the block the worm sits on.
        BlockPos bpos = new BlockPos((int) Math.floor(this.f_107212_),(int) Math.floor(this.f_107213_),(int) Math.floor(this.f_107214_)).m_7495_();
        // Stepping back up from bpos gives the worm's own block; if m_46758_ is false there,
        // m_107274_ is called.
        if (!this.f_107208_.m_46758_(bpos.m_7494_())) {
            this.m_107274_();
        }
        // The block beneath must carry the WORM_BLOCKS tag. A worm whose supporting block changes
        // therefore triggers m_107274_ on the next tick.
        if (!this.f_107208_.m_8055_(bpos).m_204336_(ModBlockTags.WORM_BLOCKS)) {
            this.m_107274_();
        }
        super.m_5989_();
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        // Straight-line distance in blocks from the camera to the particle.
        double dist = camera.m_90583_().m_82554_(new Vec3(this.f_107212_,this.f_107213_,this.f_107214_));

        // fade out between 10 and 13 blocks, hidden beyond
        if (dist < 13) {
            if (dist > 10) {
                // Alpha falls linearly. At 11.5 blocks, extradist is 1.5 / 3 = 0.5, so alpha is
                // 0.5; at 13 or more the base render is skipped entirely.
                double extradist = dist - 10;
                extradist = extradist / 3;
                this.m_107271_((float) (1 - extradist));
            } else {
                this.m_107271_(1);
            }
            super.m_5744_(vertexConsumer, camera, partialTicks);
        }
    }
}

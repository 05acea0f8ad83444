// Stand-in for the game: a client-side particle that moves, ages and is removed.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107212_, f_107213_, f_107214_;
    protected double xd, yd, zd;
    protected boolean f_107219_ = true;
    protected int age;
    /**
     * Fixed at 20 here, while the game picks a random lifetime.
     */
    protected int f_107225_ = 20;
    protected float f_107226_;
    protected float alpha = 1;
    protected float f_172258_ = 0.98f;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.f_107208_ = level;
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
        m_172260_(xd, yd, zd);
    }

    public void m_172260_(double xd, double yd, double zd) {
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    public void m_5989_() {
        if (age++ >= f_107225_) {
            m_107274_();
            return;
        }
        yd -= 0.04 * f_107226_;
        // Moves without block collision here, while the game's particle collides when its physics
        // flag is set.
        f_107212_ += xd;
        f_107213_ += yd;
        f_107214_ += zd;
        xd *= f_172258_;
        yd *= f_172258_;
        zd *= f_172258_;
    }

    public void m_107274_() {
        removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }

    protected void m_107271_(float alpha) {
        this.alpha = alpha;
    }

    public abstract void m_5744_(VertexConsumer consumer, Camera camera, float partialTicks);

    public abstract ParticleRenderType m_7556_();
}

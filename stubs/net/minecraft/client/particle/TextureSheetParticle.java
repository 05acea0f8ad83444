// Stand-in for the game: a particle drawn as one textured quad.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
    protected TextureAtlasSprite f_108321_;
    protected float f_107663_ = 0.2f;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    @Override
    public void m_5744_(VertexConsumer consumer, Camera camera, float partialTicks) {
        // Ignores camera and partial tick; the game faces the quad to the camera.
        consumer.quad(f_108321_, f_107212_, f_107213_, f_107214_, f_107663_, alpha);
    }
}

// Stand-in for the game's renderer: takes the quads particles draw.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface VertexConsumer {
    /**
     * The game's interface takes single vertices, not whole quads.
     */
    void quad(TextureAtlasSprite sprite, double x, double y, double z, float size, float alpha);
}

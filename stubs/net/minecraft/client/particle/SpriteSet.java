// Stand-in for the game: the frames of a particle, from its particles/<name>.json.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteSet {
    /**
     * The frame for an age out of a lifetime, spread evenly over the frames.
     */
    TextureAtlasSprite m_5819_(int age, int lifetime);
}

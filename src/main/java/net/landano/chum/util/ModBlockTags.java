/*
 * Declares block tag keys in the chum namespace; WORM_BLOCKS names the blocks a worm particle may
 * rest on.
 */
package net.landano.chum.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public final class ModBlockTags {
    public static final TagKey<Block> WORM_BLOCKS = create("worm_blocks");

    /**
     * Builds a tag key named chum: followed by the given location.
     */
    private static TagKey<Block> create(String location) {
        return BlockTags.create(new ResourceLocation("chum", location));
    }
}

// Stand-in for the game: the game's blocks the mod and its data name, registered at class load.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block AIR = register("air");
    /**
     * Dirt.
     */
    public static final Block f_50493_ = register("dirt");
    public static final Block GRASS_BLOCK = register("grass_block");
    public static final Block STONE = register("stone");

    private static Block register(String name) {
        return ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), new Block(BlockBehaviour.Properties.m_284310_()));
    }
}

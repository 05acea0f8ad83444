// Stand-in for the game: the statistics the mod counts.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Stats {
    /**
     * Items used.
     */
    public static final StatType<Item> f_12982_ = new StatType<>();
    /**
     * Fish caught.
     */
    public static final ResourceLocation f_12939_ = new ResourceLocation("minecraft", "fish_caught");
}

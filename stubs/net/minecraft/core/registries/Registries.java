// Stand-in for the game: registries the mod names through the game rather than the loader.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;

public class Registries {
    public static final Registry<CreativeModeTab> f_279569_ = new Registry<>(new ResourceLocation("minecraft", "creative_mode_tab"));
}

// Stand-in for the mod loader: the ids of the loaded mods.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

public class ModList {
    private static final List<String> MODS = new ArrayList<>();

    public static List<String> get() {
        return MODS;
    }
}

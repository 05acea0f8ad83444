// Stand-in for the mod loader's GUI: draws the registered overlays in order and holds the
// action-bar message.
package net.minecraftforge.client.gui.overlay;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ForgeGui {
    public final Map<ResourceLocation, IGuiOverlay> overlays = new LinkedHashMap<>();
    public Component overlayMessage;

    public void setOverlayMessage(Component message, boolean animateColor) {
        // animateColor is ignored; the game animates colour.
        this.overlayMessage = message;
    }

    public void render(GuiGraphics graphics, float partialTick, int width, int height) {
        overlays.values().forEach(overlay -> overlay.render(this, graphics, partialTick, width, height));
    }
}

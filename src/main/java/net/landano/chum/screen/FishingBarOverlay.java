/*
 * Draws the fishing HUD while the player's synced FISH_HOOKED flag is set. It shows a 32 by 64
 * background bar, a fish or treasure icon placed by FISH_POS, and a translucent line placed by
 * FISH_STRENGTH. All of these values are read from the player's synced data on every frame.
 */
package net.landano.chum.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.landano.chum.data.ModSyncedDataKeys;
import net.landano.chum.event.client.ClientEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class FishingBarOverlay {

    private static final ResourceLocation FISHING_BAR_BG = new ResourceLocation("chum", "textures/gui/fishing/fishing_bar_bg.png");
    private static final ResourceLocation FISHING_BAR = new ResourceLocation("chum", "textures/gui/fishing/fishing_line.png");

    private static final ResourceLocation TREASURE = new ResourceLocation("chum", "textures/gui/fishing/treasure_chest.png");
    private static final ResourceLocation FISH = new ResourceLocation("minecraft", "textures/item/cod.png");

    public static final IGuiOverlay HUD_FISHING_BAR = (gui, graphics, partialTick, width, height) -> {

        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        // No local player exists before a world is joined, so nothing is drawn then.
        if (p == null) return;

        if (ModSyncedDataKeys.FISH_HOOKED.getValue(p)) {
            RenderSystem.setShader(GameRenderer::m_172817_);
            RenderSystem.setShaderColor(1, 1, 1, 1);

            graphics.m_280163_(FishingBarOverlay.FISHING_BAR_BG, width / 2 + (width / 16), (height / 2) - 32, 0, 0, 32, 64, 32, 64);

            // maxpos is the bar's top edge and minpos its bottom, since screen y grows downward.
            float maxpos = (height / 2) - 32;
            float minpos = (height / 2) + 32;

            float value = ModSyncedDataKeys.FISH_POS.getValue(p);
            // Values map from 0..200 onto the bar. With height 480, maxpos is 208 and minpos 272,
            // so a value of 100 gives t 0.5 and midpos 240; 0 lands at the bottom and 200 at the
            // top.
            float t = value / 200;
            float midpos = minpos + (maxpos - minpos) * t;

            // Subtracting 8 centres the 16-pixel icon on midpos, and fishingStage adds a further
            // vertical offset.
            graphics.m_280163_(ModSyncedDataKeys.TREASURE_CATCH.getValue(p) ? TREASURE : FISH, (width / 2) + (width / 16) + 8, (int) midpos - 8 + ClientEvents.ForgeClientEvents.fishingStage, 0, 0, 16, 16, 16, 16);

            RenderSystem.setShaderColor(1, 1, 1, 0.8f);

            value = ModSyncedDataKeys.FISH_STRENGTH.getValue(p);
            t = value / 200;
            midpos = minpos + (maxpos - minpos) * t;

            graphics.m_280163_(FISHING_BAR, (width / 2) + (width / 16), (int) midpos - 1, 0, 0, 32, 32, 32, 32);
            // Colour is restored to opaque so later overlays are not drawn at 0.8 alpha.
            RenderSystem.setShaderColor(1, 1, 1, 1);
        }
    };
}

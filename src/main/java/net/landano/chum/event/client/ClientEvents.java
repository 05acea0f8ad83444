/*
 * Client-only event hooks: the mod bus registers the fishing_bar overlay above all others, and the
 * Forge bus steps fishingStage on each client tick while the local player's FISH_HOOKED synced
 * value is true.
 */
package net.landano.chum.event.client;

import net.landano.chum.data.ModSyncedDataKeys;
import net.landano.chum.screen.FishingBarOverlay;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ClientEvents {

    @Mod.EventBusSubscriber(modid = "chum", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModClientEvents {

        @SubscribeEvent
        public static void registerOverlay(RegisterGuiOverlaysEvent event) {
            event.registerAboveAll("fishing_bar", FishingBarOverlay.HUD_FISHING_BAR);
        }
    }

    @Mod.EventBusSubscriber(modid = "chum", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeClientEvents {

        /**
         * Counts from 0 to 80 and then resets, advancing only while hooked, so it pauses rather
         * than resets once the fish is off the hook.
         */
        private static int fishingAnimTick = 0;
        public static int fishingStage;

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player == null) {
                return;
            }
            if (ModSyncedDataKeys.FISH_HOOKED.getValue(player)) {
                // Traced through the branches: counts 0-19 give -1, 20-40 give 0, 41-59 give 1 and
                // 60-79 give 0. At 80 no branch matches, so the stage is kept while the counter
                // returns to 0.
                if (fishingAnimTick < 20) {
                    fishingStage = -1;
                } else if (fishingAnimTick > 20 && fishingAnimTick < 40) {
                    fishingStage = 0;
                } else if (fishingAnimTick < 60 && fishingAnimTick > 40) {
                    fishingStage = 1;
                } else if (fishingAnimTick < 80) {
                    fishingStage = 0;
                }
                if (fishingAnimTick < 80) {
                    fishingAnimTick++;
                } else {
                    fishingAnimTick = 0;
                }
            }
        }
    }
}

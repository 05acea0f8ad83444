/*
 * Declares four numeric tuning settings in one Forge config spec, each with default 1.0 and a
 * bounded range. Whenever a config event for this mod arrives, their values are copied into public
 * static fields. Other code then reads plain doubles instead of the spec.
 */
package net.landano.chum.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "chum", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Allowed ranges: treasure chest, minigame duration and bait items run from 0 to 5, and worms
     * spawn runs from 0 to 15.
     */
    private static final ForgeConfigSpec.DoubleValue TREASURE_CHEST_MODIFIER = BUILDER
            .comment("Modifies the chance of getting a treasure chest in the fishing minigame (if 0 removes treasure chest)")
            .defineInRange("treasure_chest_chance_modifier", 1.00, 0.00, 5.00);

    private static final ForgeConfigSpec.DoubleValue WORMS_SPAWN_MODIFIER = BUILDER
            .comment("Modifies the probability of worms spawning (if 0, disables worm spawning)")
            .defineInRange("worms_spawn_modifier", 1.00, 0.00, 15.00);

    private static final ForgeConfigSpec.DoubleValue FISHING_MINIGAME_DURATION_MODIFIER = BUILDER
            .comment("Modifies the default duration of the fishing minigame (if 0, disables fishing minigame + removes Abatement and Heavy Hook enchantments from being obtained)")
            .defineInRange("fishing_minigame_duration_modifier", 1.00, 0.00, 5.00);

    private static final ForgeConfigSpec.DoubleValue BAIT_ITEMS_MODIFIER = BUILDER
            .comment("Modifies the efficiency of using bait items (Can of Worms and Bait Bucket) (if 0, disables the bait items)")
            .defineInRange("bait_items_modifier", 1.00, 0.00, 5.00);

    /**
     * Built after the four define calls; an entry defined after this line would not be part of
     * SPEC.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These hold 0.0 until onLoad first runs, so checks such as the enchantments' modifier > 0
     * read as disabled before the config is loaded.
     */
    public static double wormsSpawnModifier;
    public static double treasureChestModifier;
    public static double fishingMinigameDurationModifier;
    public static double baitItemsModifier;

    /**
     * ModConfigEvent covers both the first load and later reloads, so edits to the config file
     * refresh these fields.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        wormsSpawnModifier = WORMS_SPAWN_MODIFIER.get();
        treasureChestModifier = TREASURE_CHEST_MODIFIER.get();
        fishingMinigameDurationModifier = FISHING_MINIGAME_DURATION_MODIFIER.get();
        baitItemsModifier = BAIT_ITEMS_MODIFIER.get();
    }
}

/*
 * Declares seven per-player values kept through the Framework synced data API. Each key has a
 * resource id in the chum namespace, a serializer for its type and a default for players on whom
 * it was never set. The keys only describe the data; other code reads and writes player values
 * through these constants. All seven use the same TRACKING_ONLY sync mode, which decides which
 * clients receive updates.
 */
package net.landano.chum.data;

import com.mrcrayfish.framework.api.sync.Serializers;
import com.mrcrayfish.framework.api.sync.SyncedClassKey;
import com.mrcrayfish.framework.api.sync.SyncedDataKey;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class ModSyncedDataKeys {
    /**
     * Integer keys (FISH_STRENGTH, FISH_POS, PORTED_NIBBLE) default to 0, and boolean keys default
     * to false. A player with no stored data therefore starts with every flag cleared and every
     * counter at zero. Each id must stay distinct from the others, because the id is what names
     * the stored value.
     */
    public static final SyncedDataKey<Player, Integer> FISH_STRENGTH = SyncedDataKey.builder(SyncedClassKey.PLAYER, Serializers.INTEGER)
            .id(new ResourceLocation("chum", "fish_strength"))
            .defaultValueSupplier(() -> 0)
            .syncMode(SyncedDataKey.SyncMode.TRACKING_ONLY)
            .build();

    public static final SyncedDataKey<Player, Boolean> HAS_BAIT = SyncedDataKey.builder(SyncedClassKey.PLAYER, Serializers.BOOLEAN)
            .id(new ResourceLocation("chum", "has_bait"))
            .defaultValueSupplier(() -> false)
            .syncMode(SyncedDataKey.SyncMode.TRACKING_ONLY)
            .build();

    public static final SyncedDataKey<Player, Boolean> FISH_HOOKED = SyncedDataKey.builder(SyncedClassKey.PLAYER, Serializers.BOOLEAN)
            .id(new ResourceLocation("chum", "fish_hooked"))
            .defaultValueSupplier(() -> false)
            .syncMode(SyncedDataKey.SyncMode.TRACKING_ONLY)
            .build();

    public static final SyncedDataKey<Player, Boolean> TREASURE_CATCH = SyncedDataKey.builder(SyncedClassKey.PLAYER, Serializers.BOOLEAN)
            .id(new ResourceLocation("chum", "treasure_catch"))
            .defaultValueSupplier(() -> false)
            .syncMode(SyncedDataKey.SyncMode.TRACKING_ONLY)
            .build();

    public static final SyncedDataKey<Player, Integer> FISH_POS = SyncedDataKey.builder(SyncedClassKey.PLAYER, Serializers.INTEGER)
            .id(new ResourceLocation("chum", "fish_pos"))
            .defaultValueSupplier(() -> 0)
            .syncMode(SyncedDataKey.SyncMode.TRACKING_ONLY)
            .build();

    public static final SyncedDataKey<Player, Integer> PORTED_NIBBLE = SyncedDataKey.builder(SyncedClassKey.PLAYER, Serializers.INTEGER)
            .id(new ResourceLocation("chum", "ported_nibble"))
            .defaultValueSupplier(() -> 0)
            .syncMode(SyncedDataKey.SyncMode.TRACKING_ONLY)
            .build();

    public static final SyncedDataKey<Player, Boolean> FINISHED_FISH = SyncedDataKey.builder(SyncedClassKey.PLAYER, Serializers.BOOLEAN)
            .id(new ResourceLocation("chum", "finished_fish"))
            .defaultValueSupplier(() -> false)
            .syncMode(SyncedDataKey.SyncMode.TRACKING_ONLY)
            .build();
}

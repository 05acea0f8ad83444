// Stand-in for the synced-data library: names the entity class a key's values belong to.
package com.mrcrayfish.framework.api.sync;

import net.minecraft.world.entity.player.Player;

public record SyncedClassKey<E>(Class<E> entityClass) {
    public static final SyncedClassKey<Player> PLAYER = new SyncedClassKey<>(Player.class);
}

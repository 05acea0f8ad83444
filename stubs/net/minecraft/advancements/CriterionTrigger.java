// Stand-in for the game: an advancement trigger; it records on the player that it went off.
package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;

public abstract class CriterionTrigger {
    protected void trigger(ServerPlayer player) {
        player.triggered.add(this);
    }
}

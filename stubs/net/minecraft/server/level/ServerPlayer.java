// Stand-in for the game: a player on the server, and the advancement triggers it set off.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<CriterionTrigger> triggered = new ArrayList<>();

    public ServerPlayer(ServerLevel level, UUID uuid) {
        super(level, uuid);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }
}

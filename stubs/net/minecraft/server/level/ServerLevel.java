// Stand-in for the game: the server's level; particles it sends reach the client of each of its
// players.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        int sent = 0;
        Minecraft minecraft = Minecraft.m_91087_();
        for (ServerPlayer player : m_6907_()) {
            // No distance check; the game sends only to players within 32 blocks.
            if (minecraft.f_91074_ != null && minecraft.f_91074_.m_20148_().equals(player.m_20148_())) {
                minecraft.f_91061_.receive(type, x, y, z, count, dx, dy, dz, speed);
                sent++;
            }
        }
        return sent;
    }
}

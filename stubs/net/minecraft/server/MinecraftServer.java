// Stand-in for the game: a single-player game of one server level and the client that shows it.
// Each tick fires the level ticks (server, then client level), the player ticks, ticks the
// entities, then the client's particles and client tick.
package net.minecraft.server;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel();
    public final ClientLevel clientLevel = new ClientLevel(level);

    public MinecraftServer() {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.level = clientLevel;
        minecraft.f_91074_ = null;
        minecraft.screen = null;
        minecraft.gui.overlayMessage = null;
        minecraft.f_91061_.particles.clear();
        minecraft.f_91061_.received.clear();
    }

    /**
     * A player joins: the server's player and the client's own, with one UUID, at the position.
     */
    public ServerPlayer join(double x, double y, double z) {
        UUID uuid = UUID.randomUUID();
        ServerPlayer player = new ServerPlayer(level, uuid);
        LocalPlayer local = new LocalPlayer(clientLevel, uuid);
        player.setPos(x, y, z);
        local.setPos(x, y, z);
        level.m_7967_(player);
        clientLevel.m_7967_(local);
        Minecraft.m_91087_().f_91074_ = local;
        return player;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(level));
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(clientLevel));
        for (ServerPlayer player : level.m_6907_()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(player));
        }
        level.tickEntities();
        Minecraft.m_91087_().f_91061_.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
    }
}

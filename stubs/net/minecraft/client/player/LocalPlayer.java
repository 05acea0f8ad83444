// Stand-in for the game: the client's own player; its action-bar messages go to the GUI.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientLevel f_108545_;

    public LocalPlayer(ClientLevel level, UUID uuid) {
        super(level, uuid);
        this.f_108545_ = level;
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        // Messages not meant for the action bar are dropped here; the game puts them in chat.
        if (actionBar) Minecraft.m_91087_().gui.setOverlayMessage(message, false);
    }
}

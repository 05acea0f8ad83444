// Stand-in for the game: a screen shown over the world.
package net.minecraft.client.gui.screens;

public abstract class Screen {
}

// Stand-in for the game's renderer: a shader by name.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {
}

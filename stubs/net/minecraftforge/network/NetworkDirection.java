// Stand-in for the mod loader: which way a message goes.
package net.minecraftforge.network;

public enum NetworkDirection {
    /**
     * Only the play directions are defined; Forge also has LOGIN_TO_SERVER and LOGIN_TO_CLIENT.
     */
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT
}

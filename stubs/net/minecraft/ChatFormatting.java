// Stand-in for the game: text styles.
package net.minecraft;

public enum ChatFormatting {
    GRAY,
    ITALIC
}

// Stand-in for the game: the screen that shows a book.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

public class BookViewScreen extends Screen {
}

// Stand-in for the game: a piece of text, literal or translated through the language.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    static MutableComponent m_130674_(String text) {
        return new MutableComponent(text, false);
    }
}

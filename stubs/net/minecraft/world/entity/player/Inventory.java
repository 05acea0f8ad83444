// Stand-in for the game: a player's inventory besides the hands.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();
    private final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    /**
     * Adds to a stack of the same undamaged item with room, else as a stack of its own while one
     * of the 36 slots is free.
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (ItemStack held : items) {
            // Merges only when the whole stack fits one held stack; the game splits a stack across
            // slots.
            if (held.m_41720_() == stack.m_41720_() && held.m_41773_() == 0 && stack.m_41773_() == 0
                    && held.getEnchantments().isEmpty() && held.m_41613_() + stack.m_41613_() <= held.getMaxStackSize()) {
                held.m_41764_(held.m_41613_() + stack.m_41613_());
                stack.m_41764_(0);
                return true;
            }
        }
        if (items.size() >= 36) return false;
        items.add(stack.m_41777_());
        stack.m_41764_(0);
        return true;
    }

    /**
     * Adds the stack, and drops at the player what finds no room.
     */
    public void m_150079_(ItemStack stack) {
        if (!m_36054_(stack) && !stack.isEmpty()) {
            player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack));
        }
    }

    public int countItem(Item item) {
        return items.stream().filter(s -> s.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }
}

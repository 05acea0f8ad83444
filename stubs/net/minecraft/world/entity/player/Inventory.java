// Stand-in for the game: a player's inventory besides the hands.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>();

    /**
     * Adds to a stack of the same undamaged item with room, else as a stack of its own.
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (ItemStack held : f_35974_) {
            if (held.m_41720_() == stack.m_41720_() && held.m_41773_() == 0 && stack.m_41773_() == 0
                    && held.getEnchantments().isEmpty() && held.m_41613_() + stack.m_41613_() <= held.m_41741_()) {
                held.m_41764_(held.m_41613_() + stack.m_41613_());
                stack.m_41764_(0);
                return true;
            }
        }
        f_35974_.add(stack.m_41777_());
        stack.m_41764_(0);
        return true;
    }

    public int m_18947_(Item item) {
        return f_35974_.stream().filter(s -> s.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }
}

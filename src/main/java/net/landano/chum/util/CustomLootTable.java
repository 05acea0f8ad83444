/*
 * Rolls each added item stack independently against its own chance, then trims the hits down to a
 * configurable limit.
 */
package net.landano.chum.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.world.item.ItemStack;

public class CustomLootTable {
    private int limit;
    private Map<ItemStack, Float> items;
    public CustomLootTable() {
        // With the default limit of 0, generate returns an empty list until setLimit is called.
        limit = 0;
        items = new HashMap<>();
    }


    public void add(ItemStack item, float chance) {
        items.put(item, chance);
    }

    public List<ItemStack> generate() {

        List<ItemStack> result = new ArrayList<>();

        Random random = new Random();
        Iterator<ItemStack> itemsit = items.keySet().iterator();

        while (itemsit.hasNext()) {
            ItemStack current = itemsit.next();
            float currentchance = items.get(current);
            // nextFloat lies in [0, 1), so a chance of 1 or more always hits and 0 or less never
            // does.
            if (random.nextFloat() < currentchance) {
                result.add(current);
            }
        }

        // Extra hits are dropped from the end of the list, whose order follows the HashMap's
        // iteration. For example, four hits with limit 2 keep the first two iterated.
        if (result.size() > limit) {
            int modsize = result.size() - limit;
            for (int i = 0; i < modsize; i++) {
                result.remove(result.size()-1);
            }
        }

        return result;
    }

    public void setLimit(int count) {
        limit = count;
    }

    public int getLimit() {
        return limit;
    }
}

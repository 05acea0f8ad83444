// Stand-in for the game: a stack of items with its count, damage and enchantments.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;
    private int damage;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private final Map<Enchantment, Integer> storedEnchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public int m_41773_() {
        return damage;
    }

    public void m_41721_(int damage) {
        this.damage = Math.max(0, damage);
    }

    /**
     * Adds the damage to a damageable stack, and breaks it once the damage reaches its maximum.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike the game, creative players and the client side are not spared, Unbreaking never
        // lowers the damage, and a break empties the stack instead of shrinking it by one.
        if (m_41776_() <= 0) return;
        m_41721_(damage + amount);
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            count = 0;
        }
    }

    public int m_41776_() {
        return item.getMaxDamage();
    }

    public boolean isDamaged() {
        return m_41776_() > 0 && damage > 0;
    }

    public int getMaxStackSize() {
        return item.getMaxStackSize();
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        copy.storedEnchantments.putAll(storedEnchantments);
        return copy;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return tag.contains(ForgeRegistries.ITEMS.getKey(item));
    }

    public void enchant(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return enchantments;
    }

    /**
     * The enchantments an enchanted book holds.
     */
    public Map<Enchantment, Integer> getStoredEnchantments() {
        return storedEnchantments;
    }

    public boolean isBarVisible() {
        return item.m_142522_(this);
    }

    public List<Component> getTooltipLines(Level level, TooltipFlag flag) {
        List<Component> tooltip = new ArrayList<>();
        // Only the name and the item's own lines; the game also lists enchantments and, with
        // advanced tooltips, durability and the id.
        tooltip.add(Component.m_237115_(item instanceof BlockItem blockItem
                ? "block." + ForgeRegistries.BLOCKS.getKey(blockItem.getBlock()).toString().replace(':', '.')
                : "item." + ForgeRegistries.ITEMS.getKey(item).toString().replace(':', '.')));
        item.m_7373_(this, level, tooltip, flag);
        return tooltip;
    }

    @Override
    public String toString() {
        return count + " " + ForgeRegistries.ITEMS.getKey(item);
    }
}

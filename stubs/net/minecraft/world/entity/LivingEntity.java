// Stand-in for the game: an entity with health, hands, effects and eating.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final float maxHealth;
    private float health;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    private ItemStack useItem = ItemStack.EMPTY;

    protected LivingEntity(Level level, UUID uuid, float maxHealth) {
        super(level, uuid);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    /**
     * Tells watchers that the item in the hand broke.
     */
    public void m_21190_(InteractionHand hand) {
        m_9236_().m_7605_(this, hand == InteractionHand.MAIN_HAND ? (byte)47 : (byte)48);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public InteractionHand m_7655_() {
        return usedItemHand;
    }

    public void startUsingItem(InteractionHand hand) {
        usedItemHand = hand;
        useItem = m_21120_(hand);
    }

    /**
     * The item in use is finished (eaten); the stack it returns goes in the hand when it is
     * another stack than the one in use.
     */
    public void completeUsingItem() {
        ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
        if (result != useItem) m_21008_(usedItemHand, result);
        useItem = ItemStack.EMPTY;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, maxHealth));
    }

    /**
     * Heals even at zero health, which the game does not.
     */
    public void m_5634_(float amount) {
        setHealth(health + amount);
    }

    /**
     * Replaces the same effect and always returns true; the game merges it with the one already
     * active.
     */
    public boolean addEffect(MobEffectInstance effect) {
        activeEffects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return activeEffects.get(effect);
    }

    /**
     * Eats a food: each effect at its probability, and one item used up unless by a creative
     * player.
     */
    public ItemStack eat(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().getFoodProperties();
        Random random = new Random();
        for (FoodProperties.Effect effect : food.effects()) {
            if (!level.m_5776_() && random.nextFloat() < effect.probability()) addEffect(effect.effect());
        }
        if (!(this instanceof Player player && player.m_7500_())) stack.shrink(1);
        return stack;
    }
}

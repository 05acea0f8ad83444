// Stand-in for the game: a player, with inventory, hunger, stats and a fishing hook; the host
// uses its items through it as a right-click would.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    private final Map<Object, Integer> stats = new HashMap<>();
    private boolean creative;
    public FishingHook f_36083_;

    protected Player(Level level, UUID uuid) {
        super(level, uuid, 20);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public boolean m_7500_() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public void m_36246_(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public void m_36222_(ResourceLocation stat, int amount) {
        stats.merge(stat, amount, Integer::sum);
    }

    public int getStat(Object stat) {
        return stats.getOrDefault(stat, 0);
    }

    public void m_5661_(Component message, boolean actionBar) {
    }

    @Override
    public ItemStack eat(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().getFoodProperties();
        // Only nutrition is kept; the game's hunger also takes saturation from the food.
        foodData.eat(food.nutrition());
        return super.eat(level, stack);
    }

    /**
     * A right-click in the air with the item in the hand: the event first, then, unless it was
     * cancelled, the item is used.
     */
    public InteractionResult useItem(InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(this, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        ItemStack stack = m_21120_(hand);
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(m_9236_(), this, hand);
        if (result.getObject() != stack) m_21008_(hand, result.getObject());
        return result.getResult();
    }

    /**
     * A right-click on a block: the event first, then, unless it was cancelled, the held item is
     * used on the block.
     */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, hand, pos);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        ItemStack stack = m_21120_(hand);
        return stack.isEmpty() ? InteractionResult.PASS : stack.m_41720_().useOn(new UseOnContext(this, hand, pos));
    }
}

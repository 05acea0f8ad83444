// Stand-in for the mod loader: a catch is about to be handed out; cancelling keeps it back.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class ItemFishedEvent extends Event {
    private final List<ItemStack> drops;
    private final FishingHook hook;
    private final int rodDamage;

    public ItemFishedEvent(List<ItemStack> drops, int rodDamage, FishingHook hook) {
        this.drops = drops;
        this.rodDamage = rodDamage;
        this.hook = hook;
    }

    public List<ItemStack> getDrops() {
        return drops;
    }

    public FishingHook getHookEntity() {
        return hook;
    }

    public int getRodDamage() {
        return rodDamage;
    }
}

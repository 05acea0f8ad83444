// Stand-in for the game: the advancement triggers the mod sets off.
package net.minecraft.advancements;

import java.util.Collection;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;

public class CriteriaTriggers {
    public static final ConsumeItemTrigger f_10592_ = new ConsumeItemTrigger();
    public static final FishingRodHookedTrigger f_10553_ = new FishingRodHookedTrigger();

    public static class ConsumeItemTrigger extends CriterionTrigger {
        /**
         * This stub ignores the stack, while the game's trigger tests it against each
         * advancement's conditions.
         */
        public void m_23682_(ServerPlayer player, ItemStack stack) {
            trigger(player);
        }
    }

    public static class FishingRodHookedTrigger extends CriterionTrigger {
        public void m_40416_(ServerPlayer player, ItemStack rod, FishingHook hook, Collection<ItemStack> items) {
            trigger(player);
        }
    }
}

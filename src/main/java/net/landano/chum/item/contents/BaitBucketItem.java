/*
 * An item that adds a gray translated description to its tooltip and returns true from m_142522_
 * for any stack.
 */
package net.landano.chum.item.contents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class BaitBucketItem extends Item {

    public BaitBucketItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns true for every stack, whatever its contents or damage.
     */
    @Override
    public boolean m_142522_(ItemStack stack) {
        return true;
    }

    /**
     * The description line is added before super runs, so it appears above any lines the parent
     * adds.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.chum.bait_item.description")
                .m_130940_(ChatFormatting.GRAY));

        super.m_7373_(stack, level, tooltip, flag);
    }
}

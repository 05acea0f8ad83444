/*
 * Keeps vanilla enchanted golden apple eating and adds a step that gives the eater back a can. On
 * the server side only, 20% of the time the can is a junk can, otherwise a plain one.
 */
package net.landano.chum.item.contents;

import java.util.Random;

import net.landano.chum.item.ModItems;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.EnchantedGoldenAppleItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CannedEnchantedGoldenAppleItem extends EnchantedGoldenAppleItem {

    public CannedEnchantedGoldenAppleItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // Skips non-player eaters and runs only when pLevel.m_5776_() is false, so only one side
        // gives the can.
        if(pEntityLiving instanceof Player p && !pLevel.m_5776_())
        {
            // nextFloat() is in [0, 1); 0.15 gives JUNK_CAN and 0.5 gives CAN, so junk comes up
            // about 20% of the time.
            float val = new Random().nextFloat();
            if(val < 0.2)
                p.m_150109_().m_150079_(new ItemStack(ModItems.JUNK_CAN.get()));
            else
                p.m_150109_().m_150079_(new ItemStack(ModItems.CAN.get()));
        }

        // The parent call runs after the can is given and returns the resulting stack.
        return super.m_5922_(pStack, pLevel, pEntityLiving);
    }

}

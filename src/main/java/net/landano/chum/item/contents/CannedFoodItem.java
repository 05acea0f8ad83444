/*
 * An edible item that, when a player finishes eating it, gives back a CAN or, one time in five, a
 * JUNK_CAN before the usual eating logic runs.
 */
package net.landano.chum.item.contents;

import java.util.Random;

import net.landano.chum.item.ModItems;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CannedFoodItem extends Item {

    public CannedFoodItem(Properties properties) {
        super(properties);
    }



    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // Only a Player receives a can, and only when pLevel.m_5776_() is false, so the item is
        // added once.
        if(pEntityLiving instanceof Player p && !pLevel.m_5776_())
        {
            // A fresh Random is made per bite; a roll of 0.1 gives JUNK_CAN and a roll of 0.9
            // gives CAN.
            float val = new Random().nextFloat();
            if(val < 0.2)
                p.m_150109_().m_150079_(new ItemStack(ModItems.JUNK_CAN.get()));
            else
                p.m_150109_().m_150079_(new ItemStack(ModItems.CAN.get()));
        }

        // super still runs after the can has been added.
        return super.m_5922_(pStack, pLevel, pEntityLiving);
    }


}

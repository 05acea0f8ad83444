/*
 * A hook item that carries a HookType given at construction, exposes it through getType() and uses
 * it to choose its tooltip.
 */
package net.landano.chum.item.contents;

import java.util.List;

import net.landano.chum.fishing.HookType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class FishingHookItem extends Item {

    /**
     * Set only in the constructor; the class has no setter.
     */
    private HookType type;

    public FishingHookItem(Properties pProperties, HookType type) {
        super(pProperties);
        this.type = type;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {

        // Only COPPER adds a tooltip line; every other type, including EMPTY, adds nothing, and
        // super is not called.
        switch(type)
        {
            case COPPER:
                pTooltipComponents.add(Component.m_130674_("\u00a77\u00a7oUse during thunder storm to only attract treasures!"));
                break;
            default:
                break;
        }

    }

    /**
     * Lets other code read which material this hook was registered with.
     */
    public HookType getType() {return type;}
}

/*
 * Empty mixin on Item; it declares no fields, methods or injections.
 */
package net.landano.chum.mixin.common;

import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Item.class)
public abstract class MixinFishingRodItem {
    
}

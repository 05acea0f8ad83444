/*
 * Names the hook materials that FishingHookItem stores; ModItems registers one hook item per value
 * except EMPTY.
 */
package net.landano.chum.fishing;

public enum HookType {
    IRON,
    GOLD,
    COPPER,
    DIAMOND,
    NETHERITE,
    EMPTY
}

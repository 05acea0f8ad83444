// Stand-in for the game: the enchanted golden apple, a food that glints.
package net.minecraft.world.item;

/**
 * No glint override here, unlike the game, where this item always shows it.
 */
public class EnchantedGoldenAppleItem extends Item {
    public EnchantedGoldenAppleItem(Properties properties) {
        super(properties);
    }
}

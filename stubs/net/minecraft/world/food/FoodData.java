// Stand-in for the game: a player's hunger.
package net.minecraft.world.food;

/**
 * Keeps no saturation, unlike the game's hunger.
 */
public class FoodData {
    private int foodLevel = 20;

    public void eat(int nutrition) {
        foodLevel = Math.min(foodLevel + nutrition, 20);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}

/*
 * Builds fixed FoodProperties values once, when the class loads, and shares them as constants.
 * ModItems passes them into Item.Properties for the canned foods and green algae. Each constant
 * chains builder calls on a new FoodProperties.Builder and ends with m_38767_(), which returns the
 * finished value. The private stew helper starts a builder that already has a given int and 0.7F,
 * and the caller finishes it. Effects are given as MobEffectInstance objects, each with a float
 * after it.
 */
package net.landano.chum.food;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class ModFoods {

    /**
     * A MobEffectInstance duration is in game ticks, so 100 ticks is 5 seconds at 20 ticks per
     * second.
     */
    public static final FoodProperties GREEN_ALGAE = new FoodProperties.Builder()
            .m_38760_(3)
            .m_38758_(0.1F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19613_, 100), 0.7F)
            .m_38767_();

    public static final FoodProperties WORMS = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38765_()
            .m_38757_()
            .m_38758_(0.1F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19614_, 40), 0.8F)
            .m_38767_();

    public static final FoodProperties APPLE = new FoodProperties.Builder().m_38760_(7)
            .m_38758_(0.6F)
            .m_38765_()
            .m_38767_();

    public static final FoodProperties BEETROOT = new FoodProperties.Builder().m_38760_(3)
            .m_38758_(0.8F)
            .m_38765_()
            .m_38767_();

    public static final FoodProperties CARROT = new FoodProperties.Builder().m_38760_(4)
            .m_38758_(0.8F)
            .m_38765_()
            .m_38767_();

    /**
     * The third MobEffectInstance argument is a zero-based amplifier, so 3 means level IV and 0
     * means level I; 7000 ticks is 350 seconds.
     */
    public static final FoodProperties ENCHANTED_GOLDEN_APPLE = new FoodProperties.Builder()
            .m_38760_(4)
            .m_38765_()
            .m_38758_(1.5F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19605_, 400, 3), 1.0F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19606_, 7000, 0), 1.0F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19607_, 700, 0), 1.0F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19617_, 3000, 4), 1.0F)
            .m_38765_()
            .m_38767_();

    public static final FoodProperties GOLDEN_APPLE = new FoodProperties.Builder()
            .m_38760_(7)
            .m_38765_()
            .m_38758_(1.5F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19605_, 140, 1), 1.0F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19617_, 3000, 0), 1.0F)
            .m_38765_()
            .m_38767_();

    public static final FoodProperties GOLDEN_CARROT = new FoodProperties.Builder()
            .m_38760_(11)
            .m_38765_()
            .m_38758_(1.5F)
            .m_38767_();

    public static final FoodProperties MELON_SLICE = new FoodProperties.Builder().m_38760_(4)
            .m_38765_()
            .m_38758_(0.6F)
            .m_38767_();

    /**
     * stew(6) supplies 6 and 0.7F, so only the chained calls after it are added here.
     */
    public static final FoodProperties MUSHROOM_STEW = stew(6)
            .m_38765_()
            .m_38767_();

    public static final FoodProperties SWEET_BERRIES = new FoodProperties.Builder().m_38760_(4)
            .m_38765_()
            .m_38758_(0.4F)
            .m_38767_();

    public static final FoodProperties GLOW_BERRIES = new FoodProperties.Builder().m_38760_(4)
            .m_38765_()
            .m_38758_(0.4F)
            .m_38767_();


    /**
     * Returns an unfinished builder, so each caller must end the chain with m_38767_() to get a
     * FoodProperties.
     */
    private static FoodProperties.Builder stew(int pNutrition) {
        return new FoodProperties.Builder().m_38760_(pNutrition).m_38758_(0.7F);
    }

}

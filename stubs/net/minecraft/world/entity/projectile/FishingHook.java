// Stand-in for the game: a cast fishing hook. Each tick it waits for a bite, then bites for a
// while; a retrieve during the bite gives a plain catch.
package net.minecraft.world.entity.projectile;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemFishedEvent;

public class FishingHook extends Entity {
    private final Random random = new Random();
    private final Player owner;
    /**
     * A fish is biting.
     */
    private boolean f_37099_;
    /**
     * Ticks left of the bite.
     */
    private int f_37089_;
    /**
     * Ticks left until the bite; 0 while none is being waited for.
     */
    private int f_37090_;
    /**
     * Ticks until a lured fish bites; the stand-in's fish bite as soon as they are lured.
     */
    private int f_37091_;
    @Nullable
    private Entity f_37094_;
    private final int f_37096_;
    private final int lureSpeed;

    public FishingHook(Player player, Level level, int luck, int lureSpeed) {
        super(level, UUID.randomUUID());
        this.owner = player;
        this.f_37096_ = luck;
        this.lureSpeed = lureSpeed;
        setPos(player.m_20185_() + 3, player.m_20186_(), player.m_20189_());
        player.f_36083_ = this;
    }

    @Nullable
    public Player m_37168_() {
        return owner;
    }

    public boolean isBiting() {
        return f_37099_;
    }

    @Override
    public void tick() {
        Player player = m_37168_();
        // Only the bite timing runs; the game's hook also flies, floats and needs water to bite.
        if (isRemoved() || player == null || m_37136_(player)) return;
        catchingFish(m_20183_());
    }

    /**
     * Fishing stops, and the hook goes, when its owner has no rod in hand or is over 32 blocks
     * away.
     */
    protected boolean m_37136_(Player player) {
        boolean rod = player.m_21205_().m_41720_() instanceof FishingRodItem || player.m_21206_().m_41720_() instanceof FishingRodItem;
        if (rod && distanceToSqr(player) <= 1024) return false;
        m_146870_();
        return true;
    }

    private void catchingFish(BlockPos pos) {
        if (f_37089_ > 0) {
            if (--f_37089_ <= 0) f_37099_ = false;
        } else if (f_37090_ > 0) {
            if (--f_37090_ <= 0) {
                f_37099_ = true;
                f_37089_ = 20 + random.nextInt(20);
            }
        } else {
            f_37090_ = Math.max(1, 100 + random.nextInt(500) - lureSpeed * 100);
        }
    }

    public int m_37156_(ItemStack rod) {
        Player player = m_37168_();
        if (m_9236_().f_46443_ || player == null || m_37136_(player)) return 0;
        int damage = 0;
        ItemFishedEvent event = null;
        if (f_37094_ != null) {
            m_150155_(f_37094_);
            damage = f_37094_ instanceof ItemEntity ? 3 : 5;
        } else if (f_37089_ > 0) {
            // Always one cod, with luck unused; the game draws the catch from the fishing loot
            // table, using luck.
            List<ItemStack> catches = List.of(new ItemStack(Items.COD));
            event = new ItemFishedEvent(catches, m_20096_() ? 2 : 1, this);
            if (MinecraftForge.EVENT_BUS.post(event)) {
                m_146870_();
                return event.getRodDamage();
            }
            for (ItemStack stack : catches) {
                m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack));
                m_9236_().m_7967_(new ExperienceOrb(m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), random.nextInt(6) + 1));
            }
            damage = 1;
        }
        if (m_20096_()) damage = 2;
        m_146870_();
        return event == null ? damage : event.getRodDamage();
    }

    /**
     * Pulls the hooked entity towards the owner.
     */
    protected void m_150155_(Entity entity) {
        entity.m_20334_((owner.m_20185_() - m_20185_()) * 0.1, (owner.m_20186_() - m_20186_()) * 0.1, (owner.m_20189_() - m_20189_()) * 0.1);
    }

    @Override
    public void m_146870_() {
        super.m_146870_();
        if (owner != null && owner.f_36083_ == this) owner.f_36083_ = null;
    }
}

/*
 * Replaces the usual bite-and-reel flow of the hook with a server-side tug-of-war minigame. Its
 * state lives in per-player synced keys (FISH_HOOKED, FISH_STRENGTH, FISH_POS, TREASURE_CATCH,
 * FINISHED_FISH, HAS_BAIT), and each change is followed by an update packet. The first retrieve
 * while f_37089_ is positive starts a round: it picks a target position, may flag a treasure
 * catch, and sets f_37089_ as the round length. Later retrieves raise strength while tick drains
 * it. When tick sees f_37089_ at 1 or less it compares strength with the target, on a win calls
 * m_37156_ with FINISHED_FISH set so retrieve can pay out a custom treasure roll, and then resets
 * the round's keys. Bait separately trims f_37090_ in catchingFish.
 */
package net.landano.chum.mixin.common;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.landano.chum.config.Config;
import net.landano.chum.data.ModSyncedDataKeys;
import net.landano.chum.enchantment.ModEnchantments;
import net.landano.chum.networking.ModMessages;
import net.landano.chum.networking.packet.BaitUpdateS2CPacket;
import net.landano.chum.networking.packet.FinishedFishUpdateS2CPacket;
import net.landano.chum.networking.packet.FishCatchFailS2CPacket;
import net.landano.chum.networking.packet.FishCatchSucceedS2CPacket;
import net.landano.chum.networking.packet.FishHookedUpdateS2CPacket;
import net.landano.chum.networking.packet.FishPosUpdateS2CPacket;
import net.landano.chum.networking.packet.FishStrengthUpdateS2CPacket;
import net.landano.chum.networking.packet.FishingBobberCatchS2CPacket;
import net.landano.chum.networking.packet.PortedNibbleUpdateS2CPacket;
import net.landano.chum.networking.packet.TreasureCatchUpdateS2CPacket;
import net.landano.chum.util.CustomLootTable;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemFishedEvent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FishingHook.class)
public abstract class MixinFishingHook {
    @Shadow private boolean f_37099_;
    /**
     * Serves as the round timer: retrieve sets it from 100 plus 30 per ABATEMENT level, tick
     * copies it to PORTED_NIBBLE while hooked and ends the round once it is 1 or less, and the
     * payout rolls loot only while it is positive.
     */
    @Shadow private int f_37089_;
    /**
     * When non-null during a treasure payout, it is passed to m_150155_ instead of rolling loot,
     * and it decides the rod damage: 3 for an ItemEntity, 5 otherwise.
     */
    @Shadow @Nullable private Entity f_37094_;
    @Shadow @Final private int f_37096_;
    @Shadow private int f_37091_;
    /**
     * catchingFish lowers it when bait is present, but only by an amount smaller than its current
     * value, so that step leaves it at 1 or more.
     */
    @Shadow private int f_37090_;
    
    /**
     * Gives the Player that all three injections check first; a null result makes each of them do
     * nothing.
     */
    @Shadow @Nullable public abstract Player m_37168_();
    /**
     * Called from tick on a minigame win with the rod stack; its int result is the damage amount
     * passed to m_41622_.
     */
    @Shadow public abstract int m_37156_(ItemStack pStack);
    /**
     * Only the treasure payout in retrieve uses these: a true m_37136_ result returns 0 early, and
     * m_150155_ receives a non-null f_37094_.
     */
    @Shadow protected abstract void m_150155_(Entity pHookedEntity);
    @Shadow protected abstract boolean m_37136_(Player pFisherPlayer);

    // bait shortens the wait for a bite
    @Inject(
        at = @At("HEAD"),
        method = "catchingFish"
    )
    public void catchingFish(BlockPos pos, CallbackInfo ci)
    {
        // Runs before the original body on every call and does nothing without an owner, with
        // baitItemsModifier at zero or below, or while HAS_BAIT is false.
        Player p = m_37168_();
        if (p != null && Config.baitItemsModifier > 0.00) {
            if (ModSyncedDataKeys.HAS_BAIT.getValue(p)) {
                var rand = new Random();
                // The trim chance scales with the modifier: 1.0 gives 50%, 0.5 gives 25%, and 2.0
                // or more makes it certain.
                if (rand.nextFloat() < 0.5 * Config.baitItemsModifier) {
                    var cut = new Random().nextInt(8);
                    // The roll of 0 to 7 is scaled and truncated, e.g. roll 5 with modifier 0.5
                    // gives (int)2.5 = 2, so f_37090_ at 10 becomes 8.
                    cut = (int) (cut * Config.baitItemsModifier);
                    // A cut equal to or larger than the current value is skipped rather than
                    // clamped.
                    if (this.f_37090_ > cut) {
                        this.f_37090_ -= cut;
                    }
                }
            }
        }
    }
    
    @Inject(
        at = @At("HEAD"),
        method = "tick",
        cancellable = true
    )
    public void tick(CallbackInfo ci) {
        // Acts only for a ServerPlayer owner while fishingMinigameDurationModifier is above zero
        // and FISH_HOOKED is set.
        Player p = m_37168_();
        if (p instanceof ServerPlayer sp && Config.fishingMinigameDurationModifier > 0.00) {
            if (ModSyncedDataKeys.FISH_HOOKED.getValue(p)) {
                // The current f_37089_ is stored and broadcast on every hooked tick, so clients
                // receive the remaining round value each tick.
                ModSyncedDataKeys.PORTED_NIBBLE.setValue(p, this.f_37089_);
                ModMessages.broadcastToPlayers(new PortedNibbleUpdateS2CPacket(this.f_37089_, sp), sp.m_9236_());
                // At 1 or less the round is resolved right here, win or lose, and its keys are
                // cleared.
                if (f_37089_ <= 1) {
                    // calculate result of the minigame
                    if (ModSyncedDataKeys.FISH_STRENGTH.getValue(p) > ModSyncedDataKeys.FISH_POS.getValue(p) - 20 && ModSyncedDataKeys.FISH_STRENGTH.getValue(p) < ModSyncedDataKeys.FISH_POS.getValue(p) + 20)
                    {
                        // The win window is strictly within 20 of FISH_POS: with a position of
                        // 100, strengths 81 to 119 win, while 80 or 120 lose. FINISHED_FISH stays
                        // true across the m_37156_ call below, which is what sends retrieve into
                        // its payout branch.
                        ModSyncedDataKeys.FINISHED_FISH.setValue(p, true);
                        ModMessages.broadcastToPlayers(new FinishedFishUpdateS2CPacket(true, sp), sp.m_9236_());
                        // Main hand is tried first and the reeling rod takes the retrieve's damage;
                        // if neither hand holds a rod nothing is reeled, but success is still reported.
                        if (p.m_21205_().m_41720_() instanceof FishingRodItem)
                        {
                            // m_37156_ runs with FINISHED_FISH still set. Its int result becomes
                            // the damage dealt to the rod through m_41622_, whose callback names
                            // the hand matching the stack.
                            p.m_21205_().m_41622_(this.m_37156_(p.m_21205_()), p, (player) -> player.m_21190_(InteractionHand.MAIN_HAND));
                        }
                        else if (p.m_21206_().m_41720_() instanceof FishingRodItem)
                        {
                            p.m_21206_().m_41622_(this.m_37156_(p.m_21206_()), p, (player) -> player.m_21190_(InteractionHand.OFF_HAND));
                        }
                        ModMessages.sendToPlayer(new FishCatchSucceedS2CPacket(), sp);
                        // Clearing the flag right after the call closes the window in which
                        // retrieve takes its payout branch.
                        ModSyncedDataKeys.FINISHED_FISH.setValue(p, false);
                        ModMessages.broadcastToPlayers(new FinishedFishUpdateS2CPacket(false, sp), sp.m_9236_());
                    }
                    else
                    {
                        // A miss sends only the fail packet; m_37156_ is not called, so no payout
                        // and no rod damage happen.
                        ModMessages.sendToPlayer(new FishCatchFailS2CPacket(), sp);
                    }
                    // Both outcomes reset strength, position, hooked, treasure and bait state,
                    // each followed by its broadcast. TREASURE_CATCH is cleared only after
                    // m_37156_ has run, so the payout branch can still read it.
                    ModSyncedDataKeys.FISH_STRENGTH.setValue(p, 0);
                    ModMessages.broadcastToPlayers(new FishStrengthUpdateS2CPacket(0, sp), sp.m_284548_());
                    ModSyncedDataKeys.FISH_POS.setValue(p, 0);
                    ModMessages.broadcastToPlayers(new FishPosUpdateS2CPacket(0, sp), sp.m_284548_());
                    ModSyncedDataKeys.FISH_HOOKED.setValue(p, false);
                    ModMessages.broadcastToPlayers(new FishHookedUpdateS2CPacket(false, sp), sp.m_284548_());
                    ModSyncedDataKeys.TREASURE_CATCH.setValue(p, false);
                    ModMessages.broadcastToPlayers(new TreasureCatchUpdateS2CPacket(false, sp), sp.m_284548_());
                    ModSyncedDataKeys.HAS_BAIT.setValue(p, false);
                    ModMessages.broadcastToPlayers(new BaitUpdateS2CPacket(false, sp), sp.m_284548_());
                }
                else
                {
                    // Between round ends, strength decays only while positive. A drain of 2 at
                    // strength 1 leaves -1, and the positive check then stops any further decay.
                    if (ModSyncedDataKeys.FISH_STRENGTH.getValue(p) > 0) {
                        // strength drains each tick, faster on a treasure catch
                        int drain;
                        // nextInt(1, 3) yields 1 or 2, so a treasure catch loses at least 1 on
                        // each such tick, while the normal range of 0 to 2 can leave strength
                        // unchanged.
                        if (ModSyncedDataKeys.TREASURE_CATCH.getValue(p)) {
                            drain = new Random().nextInt(1, 3);
                        }
                        else {
                            drain = new Random().nextInt(0, 3);
                        }
                        int newvalue = ModSyncedDataKeys.FISH_STRENGTH.getValue(p) - drain;
                        ModSyncedDataKeys.FISH_STRENGTH.setValue(p, newvalue);
                        ModMessages.broadcastToPlayers(new FishStrengthUpdateS2CPacket(newvalue, sp), sp.m_284548_());
                    }
                }
            }
        }
    }

    @Inject(
        at = @At("HEAD"),
        method = "retrieve",
        cancellable = true
    )
    public void retrieve(ItemStack stack, CallbackInfoReturnable<Integer> cir)
    {
        // Runs before the original retrieve. Any exit that does not cancel lets the original body
        // run afterwards: a non-server owner, a disabled minigame, no rod, f_37089_ at 0 or below,
        // or a finished round without a treasure catch.
        FishingHook hook = (FishingHook) (Object) this;
        Player p = m_37168_();
        if (p instanceof ServerPlayer sp) {
            // Bait is consumed by any retrieve from a server player, before the minigame checks.
            ModSyncedDataKeys.HAS_BAIT.setValue(p, false);
            ModMessages.broadcastToPlayers(new BaitUpdateS2CPacket(false, sp), sp.m_284548_());
            // minigame override
            if (Config.fishingMinigameDurationModifier > 0.00) {
                if (!ModSyncedDataKeys.FINISHED_FISH.getValue(p)) {
                    if (f_37089_ > 0) {
                        // catching the fish
                        if (ModSyncedDataKeys.FISH_HOOKED.getValue(p)) {
                            // Each reel while hooked adds 5 to 9. A sum of 200 or more is
                            // discarded rather than capped, so 195 + 7 = 202 leaves strength at
                            // 195.
                            var newvalue = ModSyncedDataKeys.FISH_STRENGTH.getValue(p) + new Random().nextInt(5, 10);
                            if (newvalue < 200) {
                                ModSyncedDataKeys.FISH_STRENGTH.setValue(p, newvalue);
                                ModMessages.broadcastToPlayers(new FishStrengthUpdateS2CPacket(newvalue, sp), sp.m_284548_());
                            }
                            // Cancelling keeps the original retrieve from running on reels during
                            // a round.
                            cir.cancel();
                            return;
                        }
                        else {
                            // Without FISH_HOOKED this is the first reel of a round. The rod comes
                            // from m_21205_, else from m_21206_, and if neither holds a
                            // FishingRodItem the method returns without cancelling.
                            ItemStack rod = null;
                            if (p.m_21205_().m_41720_() instanceof FishingRodItem)
                            {
                                rod = p.m_21205_();
                            }
                            else if (p.m_21206_().m_41720_() instanceof FishingRodItem)
                            {
                                rod = p.m_21206_();
                            }
                            if (rod == null)
                            {
                                return;
                            }
                            if (Config.treasureChestModifier > 0.00)
                            {
                                // increase chance of treasure catch when having the hook enchant
                                float addition = EnchantmentHelper.m_44843_(ModEnchantments.HEAVY_HOOK.get(), rod);                      
                                // The treasure chance is 0.18 plus 0.08 per scaled HEAVY_HOOK
                                // level: level 2 with a modifier of 1.0 gives 0.34, and level 0
                                // keeps the bare base.
                                addition *= (float)Config.treasureChestModifier;
                                // 18% base
                                if (new Random().nextFloat() < 0.18 + (addition * 0.08))
                                {
                                   ModSyncedDataKeys.TREASURE_CATCH.setValue(p, true); 
                                   ModMessages.broadcastToPlayers(new TreasureCatchUpdateS2CPacket(true, sp), sp.m_284548_());
                                }
                            }
                            
                            // start the fishing hook dialogue
                            ModSyncedDataKeys.FISH_HOOKED.setValue(p, true);
                            // With FISH_HOOKED set, later retrieves take the reeling branch, and
                            // tick starts draining strength and watching f_37089_ for this round.
                            ModMessages.broadcastToPlayers(new FishHookedUpdateS2CPacket(true, sp), sp.m_284548_());
                            ModMessages.sendToPlayer(new FishingBobberCatchS2CPacket(), sp);
                            
                            // minigame length: base plus abatement bonus, scaled by config
                            f_37089_ = 100;
                            
                            int level = EnchantmentHelper.m_44843_(ModEnchantments.ABATEMENT.get(), rod);
                            f_37089_ += level * 30;
                            
                            // Length example: ABATEMENT level 1 gives 100 + 30 = 130, and a
                            // duration modifier of 1.5 makes that 195.0, truncated to 195.
                            f_37089_ = (int) (f_37089_ * Config.fishingMinigameDurationModifier);
                            
                            // The target lies in 40 to 179 and is the value the win check in tick
                            // measures strength against.
                            int fishPos = new Random().nextInt(40, 180);
                            
                            ModSyncedDataKeys.FISH_POS.setValue(p, fishPos);
                            ModMessages.broadcastToPlayers(new FishPosUpdateS2CPacket(fishPos, sp), sp.m_284548_());
                            // Cancelling here replaces the original retrieve, so starting a round
                            // yields no catch and no rod damage.
                            cir.cancel();
                            return;
                        }
                    }
                }
                else {
                    // This branch is taken while FINISHED_FISH is set. Without TREASURE_CATCH
                    // nothing is cancelled, and the original retrieve supplies the catch.
                    ModSyncedDataKeys.HAS_BAIT.setValue(p, false);
                    ModMessages.broadcastToPlayers(new BaitUpdateS2CPacket(false, sp), sp.m_284548_());
                    if (ModSyncedDataKeys.TREASURE_CATCH.getValue(p)) {
                        // A treasure catch replaces the original body: it cancels first, and every
                        // path below then sets the return value as the rod damage.
                        cir.cancel();
                        Random random = new Random();
                        Player player = hook.m_37168_();
                        // Returns 0 damage when the level's f_46443_ flag is set, when there is no
                        // owner, or when m_37136_ returns true for the owner.
                        if (hook.m_9236_().f_46443_ || player == null || this.m_37136_(player)) {
                            cir.setReturnValue(0);
                            return;
                        }
                        int rodDamage = 0;
                        ItemFishedEvent event = null;
                        // With an entity in f_37094_ no loot is rolled. The entity goes to
                        // m_150155_, the criterion fires with an empty list, and the damage is 3
                        // for an ItemEntity or 5 otherwise.
                        if (this.f_37094_ != null) {
                            this.m_150155_(this.f_37094_);
                            CriteriaTriggers.f_10553_.m_40416_((ServerPlayer)player, stack, hook, Collections.emptyList());
                            hook.m_9236_().m_7605_(hook, (byte)31);
                            rodDamage = this.f_37094_ instanceof ItemEntity ? 3 : 5;
                        } else if (this.f_37089_ > 0) {
                            var table = new CustomLootTable();
                            // The stacks and floats are handed to CustomLootTable as listed;
                            // generate() supplies the one list that the event, the criterion and
                            // the spawn loop all share.
                            table.setLimit(4);
                            table.add(new ItemStack(Items.f_42416_), 1.0f);
                            table.add(new ItemStack(Items.f_42415_), 0.07f);
                            table.add(new ItemStack(Items.f_42534_), 0.3f);
                            table.add(new ItemStack(Items.f_42534_), 0.2f);
                            table.add(new ItemStack(Items.f_42587_), 0.3f);
                            table.add(new ItemStack(Items.f_42417_), 0.35f);
                            table.add(new ItemStack(Items.f_42417_, 2), 0.28f);
                            table.add(new ItemStack(Items.f_42416_), 0.4f);
                            table.add(new ItemStack(Items.f_151053_), 0.2f);
                            table.add(new ItemStack(Items.f_151051_), 0.2f);
                            table.add(new ItemStack(Items.f_42416_), 0.2f);
                            table.add(new ItemStack(Items.f_42616_), 0.4f);
                            table.add(new ItemStack(Items.f_42616_), 0.3f);
                            List<ItemStack> list = table.generate();
                            // The event starts with rod damage 2 when m_20096_ is true, else 1. A
                            // cancelled event calls m_146870_ on the hook and returns whatever
                            // damage the event then holds.
                            event = new ItemFishedEvent(list, hook.m_20096_() ? 2 : 1, hook);
                            MinecraftForge.EVENT_BUS.post(event);
                            if (event.isCanceled()) {
                                hook.m_146870_();
                                cir.setReturnValue(event.getRodDamage());
                                return;
                            }
                            CriteriaTriggers.f_10553_.m_40416_((ServerPlayer)player, stack, hook, list);
                            for (ItemStack itemstack : list) {
                                ItemEntity itementity = new ItemEntity(hook.m_9236_(), hook.m_20185_(), hook.m_20186_(), hook.m_20189_(), itemstack);
                                double dx = player.m_20185_() - hook.m_20185_();
                                double dy = player.m_20186_() - hook.m_20186_();
                                double dz = player.m_20189_() - hook.m_20189_();
                                double pull = 0.1;
                                // Each stack gets 0.1 of the offset toward the owner, plus 0.08
                                // times the square root of the distance upward. An owner 16 blocks
                                // away at the same height gives sqrt(sqrt(256)) = 4, so the
                                // velocity is (1.6, 0.32, 0).
                                itementity.m_20334_(dx * pull, dy * pull + Math.sqrt(Math.sqrt(dx * dx + dy * dy + dz * dz)) * 0.08, dz * pull);
                                hook.m_9236_().m_7967_(itementity);
                                // One experience orb worth 1 to 6 spawns near the owner for each
                                // stack, not once per catch.
                                player.m_9236_().m_7967_(new ExperienceOrb(player.m_9236_(), player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_() + 0.5, random.nextInt(6) + 1));
                                // The stat counter rises by 1 only for stacks carrying the
                                // f_13156_ item tag.
                                if (itemstack.m_204117_(ItemTags.f_13156_)) {
                                    player.m_36222_(Stats.f_12939_, 1);
                                }
                            }
                            rodDamage = 1;
                        }
                        // This sets rodDamage to 2 when m_20096_ is true. On the loot path the
                        // event's damage is returned instead, so the change reaches only the
                        // entity path and the case with no roll.
                        if (hook.m_20096_()) {
                            rodDamage = 2;
                        }
                        hook.m_146870_();
                        // Example: the entity path with an ItemEntity returns 3, or 2 when
                        // m_20096_ holds; the loot path returns the event's value, 1 or 2 unless a
                        // listener changed it.
                        cir.setReturnValue(event == null ? rodDamage : event.getRodDamage());
                        return;
                    }
                }
            }
        }
    }
}

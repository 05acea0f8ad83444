/*
 * Block entity holding one integer damage value, set by the block on placement and written to the
 * block's saved data under the key Damage.
 */
package net.landano.chum.block.entity.contents;

import net.landano.chum.block.entity.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CannedWormsBlockEntity extends BlockEntity {

    private int damage;

    public CannedWormsBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CANNED_WORMS.get(), pos, state);
    }

    public void updateDamage(int damage) {
        this.damage = damage;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Damage", damage);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without the key leaves the field unchanged, which is 0 for a freshly created
        // entity.
        if (tag.m_128441_("Damage")) damage = tag.m_128451_("Damage");
    }

}

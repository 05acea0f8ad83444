/*
 * Registers the block entity type for the canned worms block in the chum namespace. The builder
 * ties CannedWormsBlockEntity's constructor to that one block. The type is only built when the
 * registry fires, which needs register to be called with the mod event bus first.
 */
package net.landano.chum.block.entity;

import net.landano.chum.block.ModBlocks;
import net.landano.chum.block.entity.contents.CannedWormsBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "chum");

    public static final RegistryObject<BlockEntityType<CannedWormsBlockEntity>> CANNED_WORMS =
            BLOCK_ENTITIES.register("canned_worms", () ->
                    BlockEntityType.Builder.m_155273_(CannedWormsBlockEntity::new,
                            ModBlocks.CANNED_WORMS.get()).m_58966_(null));

    /**
     * Call this during mod setup, or the deferred entry never reaches the registry.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}

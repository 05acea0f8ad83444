// Stand-in for the mod loader: the registries, listed in the order their events fire (blocks,
// then items, then the rest).
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    /**
     * These fields are plain Registry objects created here under the minecraft namespace, whereas
     * the fields of Forge's ForgeRegistries are IForgeRegistry instances.
     */
    public static final Registry<Block> BLOCKS = create("block");
    public static final Registry<Item> ITEMS = create("item");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create("block_entity_type");
    public static final Registry<Enchantment> ENCHANTMENTS = create("enchantment");
    public static final Registry<PaintingVariant> PAINTING_VARIANTS = create("painting_variant");
    public static final Registry<SoundEvent> SOUND_EVENTS = create("sound_event");
    public static final Registry<ParticleType<?>> PARTICLE_TYPES = create("particle_type");

    public static final List<Registry<?>> ALL = List.of(BLOCKS, ITEMS, BLOCK_ENTITY_TYPES, ENCHANTMENTS,
            Registries.f_279569_, PAINTING_VARIANTS, SOUND_EVENTS, PARTICLE_TYPES);

    private static <T> Registry<T> create(String name) {
        return new Registry<>(new ResourceLocation("minecraft", name));
    }
}

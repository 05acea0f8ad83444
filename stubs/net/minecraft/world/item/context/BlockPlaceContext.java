// Stand-in for the game: where a block item places its block, above the clicked block.
package net.minecraft.world.item.context;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        // Always above; the game offsets by the clicked face.
        super(context.getPlayer(), context.getHand(), context.m_8083_().m_7494_());
    }
}

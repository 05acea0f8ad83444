// Stand-in for the game: message bytes over a netty buffer.
package net.minecraft.network;

import java.util.UUID;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    public void writeBoolean(boolean value) {
        source.writeBoolean(value);
    }

    public int readInt() {
        return source.readInt();
    }

    public void writeInt(int value) {
        source.writeInt(value);
    }

    public byte readByte() {
        return source.readByte();
    }

    public void writeByte(int value) {
        source.writeByte(value);
    }

    public int readableBytes() {
        return source.readableBytes();
    }

    public UUID m_130259_() {
        return new UUID(source.readLong(), source.readLong());
    }

    public void m_130077_(UUID uuid) {
        source.writeLong(uuid.getMostSignificantBits());
        source.writeLong(uuid.getLeastSignificantBits());
    }

    public BlockPos m_130135_() {
        return BlockPos.of(source.readLong());
    }

    public void m_130064_(BlockPos pos) {
        source.writeLong(pos.asLong());
    }
}

// Stand-in for the mod loader: a channel of messages. Sending encodes a message to bytes with
// its encoder, decodes the bytes with its decoder and runs its handler on the receiving side:
// the client whose player is the target, or the server.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public record Message<M>(Class<M> type, int id, NetworkDirection direction, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, FriendlyByteBuf> encoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {}

    private final ResourceLocation name;
    private final String version;
    private final List<Message<?>> messages = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, String version) {
        this.name = name;
        this.version = version;
    }

    public ResourceLocation getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public List<Message<?>> getMessages() {
        return messages;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        ServerPlayer player = (ServerPlayer) target.target().get();
        var client = Minecraft.m_91087_().f_91074_;
        // Forge writes the packet to the target player's connection. This delivers in-process, and
        // only when the local client's player has the same m_20148_ value as the target; otherwise
        // the message is dropped.
        if (client != null && client.m_20148_().equals(player.m_20148_())) deliver(message, NetworkDirection.PLAY_TO_CLIENT);
    }

    public <M> void sendToServer(M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        Message<M> sent = (Message<M>) messages.stream().filter(m -> m.type() == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass()));
        buf.writeByte(sent.id());
        sent.encoder().accept(message, buf);

        int id = buf.readByte();
        Message<Object> received = (Message<Object>) messages.stream().filter(m -> m.id() == id).findFirst().orElseThrow();
        if (received.direction() != direction) throw new IllegalStateException(received.type() + " is not sent " + direction);
        Object decoded = received.decoder().apply(buf);
        if (buf.readableBytes() != 0) throw new IllegalStateException(received.type() + " left " + buf.readableBytes() + " bytes unread");
        NetworkEvent.Context context = new NetworkEvent.Context();
        // The handler runs at once on the sending thread with a fresh Context, while Forge queues
        // a consumerMainThread handler onto the receiving side's main thread.
        received.consumer().accept(decoded, () -> context);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            channel.messages.add(new Message<>(type, id, direction, decoder, encoder, consumer));
        }
    }
}

// Stand-in for Forge 47: SimpleChannel, sends each message through its encoder and decoder to the other side.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import standin.Host;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byIndex.containsKey(index) || byClass.containsKey(type)) throw new IllegalArgumentException("Message registered twice on " + name + ": " + index + " " + type);
        Message<M> m = new Message<>(index, encoder, decoder, handler);
        byClass.put(type, m);
        byIndex.put(index, m);
    }


    public <M> void sendToServer(M message) {
        Host h = Host.current;
        // The message is delivered at once on this thread in the same process; Forge writes a
        // packet to the connection, and the other side handles it later on its network thread.
        if (h != null) deliver(message, NetworkDirection.PLAY_TO_SERVER, h.player);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Host h = Host.current;
        // Only the local player's own client can be reached; any other target is dropped, where
        // Forge sends to each matching connection.
        if (h != null && h.localPlayer != null && target.reaches(h.player)) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        Host h = Host.current;
        if (h == null || !connection.m_129536_()) return;
        deliver(message, direction, direction == NetworkDirection.PLAY_TO_SERVER ? h.player : null);
    }

    // Encode with the index first, decode on the receiving side, run its handler there.
    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection dir, ServerPlayer sender) {
        Message<M> m = (Message<M>) byClass.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(m.index);
        m.encoder.accept(message, buf);
        Message<Object> in = (Message<Object>) byIndex.get(buf.m_130242_());
        Object decoded = in.decoder.apply(buf);
        if (buf.isReadable()) throw new IllegalStateException("Message " + message.getClass().getSimpleName() + " left " + buf.readableBytes() + " bytes unread");
        NetworkEvent.Context ctx = new NetworkEvent.Context(dir, sender);
        in.handler.accept(decoded, () -> ctx);
    }
}

// Stand-in for Forge's SimpleChannel: encode, decode and handle in one process, client and server side by side.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel
{
	public final String version;
	public final Map<Integer, Message<?>> messages = new TreeMap<>();

	public SimpleChannel(String version) { this.version = version; }

	public record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler)
	{
		if (messages.putIfAbsent(index, new Message<>(index, type, encoder, decoder, handler)) != null)
			throw new IllegalArgumentException("Duplicate message index " + index);
	}

	/**
	 * Encodes, decodes and handles at once in this process rather than over a connection.
	 */
	public <M> void sendToServer(M message) { deliver(message, Minecraft.m_91087_().f_91074_.server); }

	public <M> void send(PacketDistributor.PacketTarget target, M message)
	{
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		// Only the local player's server-side counterpart is tested, so other targeted players get
		// nothing.
		if (client != null && target.reaches().test(client.server))
			deliver(message, null);
	}

	private <M> void deliver(M message, ServerPlayer sender)
	{
		Message<M> out = (Message<M>) messages.values().stream().filter(entry -> entry.type() == message.getClass()).findFirst().orElseThrow();
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		buffer.writeByte(out.index());
		out.encoder().accept(message, buffer);
		Message<Object> in = (Message<Object>) messages.get((int) buffer.readByte());
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		// The handler runs on the calling thread, where Forge calls it from the network thread.
		in.handler().accept(in.decoder().apply(buffer), () -> context);
	}
}

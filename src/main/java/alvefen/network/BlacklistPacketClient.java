/*
 * Carries a container id and a blacklist flag from server to client. The flag is applied only if
 * the player's open menu has that id and is a FilteredChestContainer.
 */
package alvefen.network;

import alvefen.blocks.containers.FilteredChestContainer;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class BlacklistPacketClient {

	private boolean blacklist;
	private int containerId;
	
	public BlacklistPacketClient(int containerId, boolean mode) {
		this.blacklist = mode;
		this.containerId = containerId;
	}

	public static void writePacket(BlacklistPacketClient msg, FriendlyByteBuf buffer) {
		// The id goes out as one byte followed by the flag, and readPacket must read them back in
		// that same order.
		buffer.writeByte(msg.containerId);
		buffer.writeBoolean(msg.blacklist);
	}
	
	public static BlacklistPacketClient readPacket(FriendlyByteBuf buffer) {
		return new BlacklistPacketClient(buffer.readByte(), buffer.readBoolean());
	}
	
	public static void handle(BlacklistPacketClient msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			// A packet meant for a menu that has since closed or changed finds a different id and
			// is dropped.
			if (Minecraft.m_91087_().f_91074_.f_36096_.f_38840_ == msg.containerId && Minecraft.m_91087_().f_91074_.f_36096_ instanceof FilteredChestContainer) ((FilteredChestContainer) Minecraft.m_91087_().f_91074_.f_36096_).setBlackListed(msg.blacklist);
		});
		ctx.get().setPacketHandled(true);
	}
	
}

/*
 * Carries a container id and a lock flag from server to client. The flag is applied only if the
 * player's open menu has that id and is a FilteredChestContainer.
 */
package alvefen.network;

import alvefen.blocks.containers.FilteredChestContainer;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class LockPacketClient {

	private boolean locked;
	private int containerId;
	
	public LockPacketClient(int containerId, boolean isLocked) {
		this.locked = isLocked;
		this.containerId = containerId;
	}

	public static void writePacket(LockPacketClient msg, FriendlyByteBuf buffer) {
		// The id is written as one byte ahead of the flag, matching the read order in readPacket.
		buffer.writeByte(msg.containerId);
		buffer.writeBoolean(msg.locked);
	}
	
	public static LockPacketClient readPacket(FriendlyByteBuf buffer) {
		return new LockPacketClient(buffer.readByte(), buffer.readBoolean());
	}
	
	public static void handle(LockPacketClient msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			// Stale packets, whose id no longer matches the open menu, change nothing.
			if (Minecraft.m_91087_().f_91074_.f_36096_.f_38840_ == msg.containerId && Minecraft.m_91087_().f_91074_.f_36096_ instanceof FilteredChestContainer) ((FilteredChestContainer) Minecraft.m_91087_().f_91074_.f_36096_).setLocked(msg.locked);
		});
		ctx.get().setPacketHandled(true);
	}
	
}

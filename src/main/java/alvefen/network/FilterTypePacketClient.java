/*
 * Carries a container id and a filter type byte from server to client. The type is set on the
 * player's open FilteredChestContainer only when that menu's id matches.
 */
package alvefen.network;

import alvefen.blocks.containers.FilteredChestContainer;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class FilterTypePacketClient {

	private byte filter_type;
	private int containerId;
	
	public FilterTypePacketClient(int containerId, byte type) {
		this.filter_type = type;
		this.containerId = containerId;
	}

	public static void writePacket(FilterTypePacketClient msg, FriendlyByteBuf buffer) {
		// Both values are written as single bytes, id first, and readPacket reads them back in
		// that same order.
		buffer.writeByte(msg.containerId);
		buffer.writeByte(msg.filter_type);
	}
	
	public static FilterTypePacketClient readPacket(FriendlyByteBuf buffer) {
		return new FilterTypePacketClient(buffer.readByte(), buffer.readByte());
	}
	
	public static void handle(FilterTypePacketClient msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			// Any packet whose id does not match the open menu, or whose menu is not a
			// FilteredChestContainer, is silently dropped.
			if (Minecraft.m_91087_().f_91074_.f_36096_.f_38840_ == msg.containerId && Minecraft.m_91087_().f_91074_.f_36096_ instanceof FilteredChestContainer) ((FilteredChestContainer) Minecraft.m_91087_().f_91074_.f_36096_).setFilterType(msg.filter_type);
		});
		ctx.get().setPacketHandled(true);
	}
	
}

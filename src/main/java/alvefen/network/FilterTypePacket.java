/*
 * Carries a client request to move a filtered chest to its next filter type. The empty packet
 * makes the handler advance the type on the sender's open FilteredChestContainer. It then sends
 * the resulting byte in a FilterTypePacketClient to players within 8 blocks of the chest, in the
 * sender's dimension.
 */
package alvefen.network;

import alvefen.blocks.containers.FilteredChestContainer;
import alvefen.blocks.tileentities.FilteredChestTile;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class FilterTypePacket {

	public static void writePacket(FilterTypePacket msg, FriendlyByteBuf buffer) {
		
	}
	
	public static FilterTypePacket readPacket(FriendlyByteBuf buffer) {
		return new FilterTypePacket();
	}
	
	public static void handle(FilterTypePacket msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer player = ctx.get().getSender();
			AbstractContainerMenu container = player.f_36096_;
			if (container instanceof FilteredChestContainer) {
				FilteredChestContainer filteredcontainer = (FilteredChestContainer) container;
				// nextFilterType both advances the stored type and returns the new value, which is
				// what the clients receive.
				byte type = filteredcontainer.nextFilterType();
				BlockPos blockpos = ((FilteredChestTile) filteredcontainer.getInventory()).getPosition();
				// NEAR targets every player within radius 8 of the chest's coordinates in the
				// sender's dimension, rather than only the sender.
				PacketHandler.INSTANCE.send(
						PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(blockpos.m_123341_(),
								blockpos.m_123342_(), blockpos.m_123343_(), 8d, ctx.get().getSender().m_20193_().m_46472_())),
								new FilterTypePacketClient(container.f_38840_, type));
			}
		});
		ctx.get().setPacketHandled(true);
	}

}

/*
 * Carries a client request to toggle a filtered chest's blacklist mode. The packet holds no data;
 * its handler flips the mode on the sender's open FilteredChestContainer. It then sends the new
 * value in a BlacklistPacketClient to players within 8 blocks of the chest, in the sender's
 * dimension.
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

public class BlacklistPacket {

	/**
	 * The body is empty because the packet has no payload, and readPacket likewise reads nothing
	 * from the buffer.
	 */
	public static void writePacket(BlacklistPacket msg, FriendlyByteBuf buffer) {
		
	}
	
	public static BlacklistPacket readPacket(FriendlyByteBuf buffer) {
		return new BlacklistPacket();
	}
	
	public static void handle(BlacklistPacket msg, Supplier<NetworkEvent.Context> ctx) {
		// The work is queued onto the main thread, not run on the network thread. If the sender's
		// menu is not a FilteredChestContainer, nothing changes and no reply is sent.
		ctx.get().enqueueWork(() -> {
			ServerPlayer player = ctx.get().getSender();
			AbstractContainerMenu container = player.f_36096_;
			if (container instanceof FilteredChestContainer) {
				FilteredChestContainer filteredcontainer = (FilteredChestContainer) container;
				boolean blacklisted = filteredcontainer.switchBlackListed();
				BlockPos blockpos = ((FilteredChestTile) filteredcontainer.getInventory()).getPosition();
				PacketHandler.INSTANCE.send(
						PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(blockpos.m_123341_(),
								blockpos.m_123342_(), blockpos.m_123343_(), 8d, ctx.get().getSender().m_20193_().m_46472_())),
						new BlacklistPacketClient(container.f_38840_, blacklisted));
			}
		});
		ctx.get().setPacketHandled(true);
	}

}

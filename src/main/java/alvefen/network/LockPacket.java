/*
 * Carries a client request to toggle a filtered chest's lock. The empty packet makes the handler
 * flip the lock on the sender's open FilteredChestContainer. It then sends the new state in a
 * LockPacketClient to players within 8 blocks of the chest, in the sender's dimension.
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

public class LockPacket {

	public static void writePacket(LockPacket msg, FriendlyByteBuf buffer) {
		
	}
	
	public static LockPacket readPacket(FriendlyByteBuf buffer) {
		return new LockPacket();
	}
	
	public static void handle(LockPacket msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer player = ctx.get().getSender();
			AbstractContainerMenu container = player.f_36096_;
			if (container instanceof FilteredChestContainer) {
				FilteredChestContainer filteredcontainer = (FilteredChestContainer) container;
				// switchLocked flips the lock state and returns the new value that is sent out.
				boolean locked = filteredcontainer.switchLocked();
				BlockPos blockpos = ((FilteredChestTile) filteredcontainer.getInventory()).getPosition();
				PacketHandler.INSTANCE.send(
						PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(blockpos.m_123341_(),
								blockpos.m_123342_(), blockpos.m_123343_(), 8d, ctx.get().getSender().m_20193_().m_46472_())),
								new LockPacketClient(container.f_38840_, locked));
			}
		});
		// The packet is marked handled at once, before the queued work has run.
		ctx.get().setPacketHandled(true);
	}

}

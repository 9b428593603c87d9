// Stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent
{
	public static class Context
	{
		private final ServerPlayer sender;
		private boolean handled;

		public Context(ServerPlayer sender) { this.sender = sender; }

		/**
		 * The player who sent the message to the server; null on the client.
		 */
		public ServerPlayer getSender() { return sender; }

		public void setPacketHandled(boolean handled) { this.handled = handled; }

		public boolean getPacketHandled() { return handled; }
	}
}

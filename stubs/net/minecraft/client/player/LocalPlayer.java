// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player
{
	/**
	 * Minecraft's LocalPlayer holds no such link to a server player.
	 */
	public final ServerPlayer server;

	public LocalPlayer(ClientLevel level, ServerPlayer server)
	{
		super(level);
		this.server = server;
	}
}

// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player
{
	private int containerCounter;

	public ServerPlayer(ServerLevel level) { super(level); }

	public int m_9217_()
	{
		containerCounter = containerCounter % 100 + 1;
		return containerCounter;
	}

	@Override
	public void m_6915_()
	{
		// No close packet is sent to the client, unlike Minecraft.
		f_36096_.m_6877_(this);
		super.m_6915_();
	}

	public void m_8119_()
	{
		if (!f_36096_.m_6875_(this))
			m_6915_();
	}
}

// Stand-in for Minecraft's ContainerOpenersCounter.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ContainerOpenersCounter
{
	private int openCount;

	protected abstract void m_142292_(Level level, BlockPos pos, BlockState state);

	protected abstract void m_142289_(Level level, BlockPos pos, BlockState state);

	protected abstract void m_142148_(Level level, BlockPos pos, BlockState state, int prevCount, int openCount);

	protected abstract boolean m_142718_(Player player);

	/**
	 * Unlike Minecraft, this raises no container-open game event.
	 */
	public void m_155452_(Player player, Level level, BlockPos pos, BlockState state)
	{
		int prev = openCount++;
		if (prev == 0)
		{
			m_142292_(level, pos, state);
			level.m_186460_(pos, state.m_60734_(), 5);
		}
		m_142148_(level, pos, state, prev, openCount);
	}

	public void m_155468_(Player player, Level level, BlockPos pos, BlockState state)
	{
		int prev = openCount--;
		if (openCount == 0)
			m_142289_(level, pos, state);
		m_142148_(level, pos, state, prev, openCount);
	}

	/**
	 * Counts the players within five blocks of the container's centre whose open menu is its own.
	 */
	public void m_155476_(Level level, BlockPos pos, BlockState state)
	{
		// Uses a sphere of radius five around the centre; Minecraft counts players in the block's
		// box grown by five on each side.
		int count = (int) level.m_6907_().stream()
				.filter(player -> player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 25.0D && m_142718_(player)).count();
		int prev = openCount;
		openCount = count;
		if (count > 0 && prev == 0)
			m_142292_(level, pos, state);
		else if (count == 0 && prev > 0)
			m_142289_(level, pos, state);
		m_142148_(level, pos, state, prev, count);
		if (count > 0)
			level.m_186460_(pos, state.m_60734_(), 5);
	}
}

// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level
{
	public ServerLevel() { super(false); }

	/**
	 * Ignores hasTimeLeft and only advances time, runs due block ticks and ticks block entities, a
	 * small part of Minecraft's level tick.
	 */
	public void m_8793_(BooleanSupplier hasTimeLeft)
	{
		++time;
		List<Tick> due = ticks.stream().filter(tick -> tick.due() <= time && tick.type() instanceof Block).toList();
		ticks.removeAll(due);
		for (Tick tick : due)
		{
			BlockState state = m_8055_(tick.pos());
			if (state.m_60713_((Block) tick.type()))
				state.m_60734_().m_213897_(state, this, tick.pos(), f_46441_);
		}
		m_46463_();
	}
}

// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelAccessor;

public class Fluid
{
	private final FluidState source = new FluidState(this);
	private final int tickDelay;

	public Fluid(int tickDelay) { this.tickDelay = tickDelay; }

	public FluidState m_76145_() { return source; }

	/**
	 * Ignores falling, where Minecraft's fluid returns a state with that flag set.
	 */
	public FluidState m_76068_(boolean falling) { return source; }

	public int m_6718_(LevelAccessor level) { return tickDelay; }
}

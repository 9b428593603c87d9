// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public record BlockPos(int x, int y, int z)
{
	public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

	public BlockPos m_7949_() { return this; }

	public int m_123341_() { return x; }

	public int m_123342_() { return y; }

	public int m_123343_() { return z; }

	public BlockPos m_121945_(Direction side)
	{
		return new BlockPos(x + side.m_122429_(), y + side.m_122430_(), z + side.m_122431_());
	}
}

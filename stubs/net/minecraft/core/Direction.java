// Stand-in for Minecraft's Direction.
package net.minecraft.core;

public enum Direction
{
	DOWN(-1, 0, -1, 0), UP(-1, 0, 1, 0), NORTH(2, 0, 0, -1), SOUTH(0, 0, 0, 1), WEST(1, -1, 0, 0), EAST(3, 1, 0, 0);

	private final int data2d, x, y, z;

	Direction(int data2d, int x, int y, int z)
	{
		this.data2d = data2d;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int m_122429_() { return x; }

	public int m_122430_() { return y; }

	public int m_122431_() { return z; }

	public Direction m_122424_() { return values()[ordinal() ^ 1]; }

	/**
	 * Up and down turn to south here, where Minecraft throws.
	 */
	public Direction m_122427_() { return m_122407_(data2d + 1); }

	public float m_122435_() { return (float) (data2d * 90); }

	public static Direction m_122407_(int data2d)
	{
		for (Direction side : values())
			if (side.data2d == (data2d & 3))
				return side;
		throw new IllegalArgumentException();
	}

	public static Direction m_122364_(double yRot)
	{
		return m_122407_((int) Math.floor(yRot / 90.0D + 0.5D));
	}
}

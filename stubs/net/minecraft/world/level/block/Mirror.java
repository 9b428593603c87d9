// Stand-in for Minecraft's Mirror.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror
{
	NONE, LEFT_RIGHT, FRONT_BACK;

	public Rotation m_54846_(Direction facing)
	{
		boolean flips = this == LEFT_RIGHT ? facing.m_122431_() != 0 : this == FRONT_BACK && facing.m_122429_() != 0;
		return flips ? Rotation.CLOCKWISE_180 : Rotation.NONE;
	}
}

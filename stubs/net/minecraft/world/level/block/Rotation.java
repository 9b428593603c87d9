// Stand-in for Minecraft's Rotation.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation
{
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	public Direction m_55954_(Direction facing)
	{
		for (int turn = 0; turn < ordinal() && facing.m_122430_() == 0; ++turn)
			facing = facing.m_122427_();
		return facing;
	}
}

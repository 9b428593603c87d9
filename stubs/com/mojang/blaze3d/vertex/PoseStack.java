// Stand-in for Mojang's PoseStack: keeps only turns about the vertical axis, the ones the chest makes.
package com.mojang.blaze3d.vertex;

import com.mojang.math.*;

import java.util.*;

public class PoseStack
{
	private final Deque<Double> poses = new ArrayDeque<>();

	public PoseStack() { poses.push(0.0D); }

	public void m_85836_() { poses.push(poses.peek()); }

	public void m_85849_() { poses.pop(); }

	/**
	 * Translation is ignored here, unlike Mojang's, which moves the pose.
	 */
	public void m_85837_(double x, double y, double z) {}

	public void m_85845_(Quaternion rotation)
	{
		if (!rotation.axis().equals(Vector3f.f_122225_))
			throw new UnsupportedOperationException("Only turns about the vertical axis are kept");
		poses.push(poses.pop() + rotation.degrees());
	}

	/**
	 * The current pose's turn in degrees.
	 */
	public double yaw() { return poses.peek(); }
}

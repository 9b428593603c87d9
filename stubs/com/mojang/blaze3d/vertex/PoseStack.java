// Stand-in for Mojang's PoseStack: offsets and turns about the vertical axis, the one the chest uses.
package com.mojang.blaze3d.vertex;

import com.mojang.math.*;

import java.util.*;

public class PoseStack
{
	private final Deque<double[]> poses = new ArrayDeque<>();

	public PoseStack() { poses.push(new double[4]); }

	public void m_85836_() { poses.push(poses.peek().clone()); }

	public void m_85849_() { poses.pop(); }

	public void m_85837_(double x, double y, double z)
	{
		double[] pose = poses.peek();
		double turn = Math.toRadians(pose[3]);
		pose[0] += x * Math.cos(turn) + z * Math.sin(turn);
		pose[1] += y;
		pose[2] += z * Math.cos(turn) - x * Math.sin(turn);
	}

	public void m_85845_(Quaternion rotation)
	{
		if (!rotation.axis().equals(Vector3f.f_122225_))
			throw new UnsupportedOperationException("Only turns about the vertical axis are kept");
		poses.peek()[3] += rotation.degrees();
	}

	/**
	 * The current pose's turn in degrees.
	 */
	public double yaw() { return poses.peek()[3]; }
}

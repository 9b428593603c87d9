// Stand-in for Mojang's Quaternion.
package com.mojang.math;

/**
 * Keeps the axis and degrees, unlike Mojang's Quaternion, which stores four rotation components.
 */
public record Quaternion(Vector3f axis, float degrees)
{
	public Quaternion(Vector3f axis, float angle, boolean inDegrees) { this(axis, inDegrees ? angle : (float) Math.toDegrees(angle)); }
}

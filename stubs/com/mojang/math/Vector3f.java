// Stand-in for Mojang's Vector3f.
package com.mojang.math;

/**
 * A record, so its coordinates are fixed, unlike Mojang's mutable Vector3f.
 */
public record Vector3f(float x, float y, float z)
{
	public static final Vector3f f_122225_ = new Vector3f(0.0F, 1.0F, 0.0F);

	public Quaternion m_122240_(float degrees) { return new Quaternion(this, degrees, true); }
}

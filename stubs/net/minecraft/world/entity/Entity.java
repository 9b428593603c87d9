// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class Entity
{
	public Level f_19853_;
	private double x, y, z;
	private float yRot;

	public Entity(Level level) { f_19853_ = level; }

	public Level m_20193_() { return f_19853_; }

	public void m_6034_(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double m_20185_() { return x; }

	public double m_20186_() { return y; }

	public double m_20189_() { return z; }

	public double m_20275_(double x, double y, double z)
	{
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public void m_146922_(float yRot) { this.yRot = yRot; }

	public Direction m_6350_() { return Direction.m_122364_(yRot); }
}

// Stand-in for Minecraft's ChestLidController.
package net.minecraft.world.level.block.entity;

public class ChestLidController
{
	private boolean open;
	private float openness, previous;

	public void m_155374_()
	{
		previous = openness;
		openness = open ? Math.min(openness + 0.1F, 1.0F) : Math.max(openness - 0.1F, 0.0F);
	}

	public float m_155375_(float partialTicks) { return previous + (openness - previous) * partialTicks; }

	public void m_155377_(boolean open) { this.open = open; }
}

// Stand-in for Minecraft's ModelPart: drawing it writes the part, its x rotation and the pose's turn to the consumer.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

public final class ModelPart
{
	public float f_104203_;
	private final String name;
	private final Map<String, ModelPart> children;

	public ModelPart(String name, Map<String, ModelPart> children)
	{
		this.name = name;
		this.children = children;
	}

	public ModelPart m_171324_(String child)
	{
		if (!children.containsKey(child))
			throw new NoSuchElementException("Can't find part " + child);
		return children.get(child);
	}

	public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay)
	{
		consumer.drawn.add(new VertexConsumer.Drawn(name, f_104203_, poseStack.yaw()));
	}
}

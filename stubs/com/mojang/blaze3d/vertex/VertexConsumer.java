// Stand-in for Mojang's VertexConsumer: keeps the sprite and the model parts drawn.
package com.mojang.blaze3d.vertex;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class VertexConsumer
{
	public ResourceLocation sprite;
	public final List<Drawn> drawn = new ArrayList<>();

	public record Drawn(String part, float xRot, double yaw) {}
}

// Stand-in for Minecraft's Material.
package net.minecraft.client.resources.model;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Function;

import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;

public class Material
{
	private final ResourceLocation atlas, texture;

	public Material(ResourceLocation atlas, ResourceLocation texture)
	{
		this.atlas = atlas;
		this.texture = texture;
	}

	public ResourceLocation m_119203_() { return texture; }

	public VertexConsumer m_119194_(MultiBufferSource buffer, Function<ResourceLocation, RenderType> renderType)
	{
		VertexConsumer consumer = buffer.m_6299_(renderType.apply(atlas));
		// Tags the consumer with the sprite rather than wrapping it to remap UVs as Minecraft
		// does.
		consumer.sprite = texture;
		return consumer;
	}
}

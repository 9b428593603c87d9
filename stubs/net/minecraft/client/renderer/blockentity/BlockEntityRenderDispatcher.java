// Stand-in for Minecraft's BlockEntityRenderDispatcher.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderDispatcher
{
	private final EntityModelSet models;
	private final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers = new HashMap<>();
	private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

	public BlockEntityRenderDispatcher(EntityModelSet models) { this.models = models; }

	public <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) { providers.put(type, provider); }

	public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E entity)
	{
		return (BlockEntityRenderer<E>) renderers.computeIfAbsent(entity.m_58903_(),
				type -> providers.containsKey(type) ? providers.get(type).m_173570_(new BlockEntityRendererProvider.Context(models)) : null);
	}

	public <E extends BlockEntity> void m_112267_(E entity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer)
	{
		// Light is fixed at full brightness here, and a type without a renderer fails; Minecraft
		// reads light from the level and skips such entities.
		m_112265_(entity).m_6922_(entity, partialTicks, poseStack, buffer, 15728880, 0);
	}

	public <E extends BlockEntity> void m_112272_(E entity, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay)
	{
		m_112265_(entity).m_6922_(entity, 0.0F, poseStack, buffer, packedLight, packedOverlay);
	}
}

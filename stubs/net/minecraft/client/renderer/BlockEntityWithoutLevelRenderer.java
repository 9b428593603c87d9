// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer: draws none of the game's own items.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.world.item.ItemStack;

public class BlockEntityWithoutLevelRenderer
{
	/**
	 * Both arguments are dropped here; Minecraft's renderer keeps them for its built-in items.
	 */
	public BlockEntityWithoutLevelRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet models) {}

	public void m_108829_(ItemStack stack, ItemTransforms.TransformType transform, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {}
}

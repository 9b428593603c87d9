/*
 * Draws filtered chests in item form through one shared renderer built when the class loads. Each
 * stack is passed on to a renderer obtained from the client, together with the tile looked up in
 * ClientProxy.chests by the stack's item value.
 */
package alvefen.client.tilerenderer;

import com.mojang.blaze3d.vertex.PoseStack;

import alvefen.client.ClientProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FilteredChestStackRenderer extends BlockEntityWithoutLevelRenderer {

    public FilteredChestStackRenderer() {
        // The super constructor receives two objects read from the client at construction time, so
        // the static instance below captures them when the class first loads.
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    public static final FilteredChestStackRenderer instance = new FilteredChestStackRenderer();

    // Renders the item form by drawing the chest tile registered for the stack's item
    @Override
	public void m_108829_(ItemStack stack, ItemTransforms.TransformType transform, PoseStack matrix, MultiBufferSource buffer, int packedLight, int packedOverlay){
        // The transform parameter is unused: the same tile is drawn in every display context, with
        // the caller's pose, buffers, light and overlay passed through unchanged.
        Minecraft.m_91087_().m_167982_().m_112272_(ClientProxy.chests.get(stack.m_41720_()), matrix, buffer, packedLight, packedOverlay);
    }
}

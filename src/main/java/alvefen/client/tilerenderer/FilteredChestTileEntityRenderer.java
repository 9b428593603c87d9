/*
 * Draws a filtered chest block entity from three parts, a lid, a lock and a bottom, which the
 * constructor takes by name from one model layer. For each chest, m_6922_ turns the pose by the
 * block's FACING, eases the value from m_6683_, picks a Material by chest type and passes all of
 * it to render. render writes the angle into the shared lid and lock parts before drawing them, so
 * each call overwrites the previous chest's angle.
 */
package alvefen.client.tilerenderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import alvefen.AlveFen;
import alvefen.blocks.FilteredChestBase;
import alvefen.blocks.tileentities.FilteredChestTile;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.Material;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class FilteredChestTileEntityRenderer implements BlockEntityRenderer<FilteredChestTile> {

    private final ModelPart lid;
    private final ModelPart bottom;
    private final ModelPart lock;

    public FilteredChestTileEntityRenderer(BlockEntityRendererProvider.Context context){
        ModelPart modelpart = context.m_173582_(ModelLayers.f_171275_);
        this.bottom = modelpart.m_171324_("bottom");
        this.lid = modelpart.m_171324_("lid");
        this.lock = modelpart.m_171324_("lock");
    }

    @Override
    public void m_6922_(FilteredChestTile chest, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Level world = chest.m_58904_();
        boolean hasLevel = world != null;
        // Without a level, the state is the default state of RegistryEvents.Generic set to face
        // SOUTH; if that block is not a FilteredChestBase, the check below draws nothing.
        BlockState blockstate = hasLevel ? chest.m_58900_(): AlveFen.RegistryEvents.Generic.m_49966_().m_61124_(FilteredChestBase.FACING, Direction.SOUTH);
        Block block = blockstate.m_60734_();
        if (block instanceof FilteredChestBase) {
            poseStack.m_85836_();
            float rotation = blockstate.m_61143_(FilteredChestBase.FACING).m_122435_();
            // The facing turn sits between opposite half-unit offsets, so it pivots about the
            // block's centre rather than its corner.
            poseStack.m_85837_(0.5D, 0.5D, 0.5D);
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(-rotation));
            poseStack.m_85837_(-0.5D, -0.5D, -0.5D);
            float lidAngle = chest.m_6683_(partialTicks);
            // ease-out curve for the lid opening
            lidAngle = 1.0F - lidAngle;
            // A raw 0.5 becomes 1 − 0.5³ = 0.875, so the lid moves fast at first and slows near
            // the end.
            lidAngle = 1.0F - lidAngle * lidAngle * lidAngle;
            Material material = ChestsAtlases.getMaterial(chest.getChestType());
            VertexConsumer vertexConsumer = material.m_119194_(buffer, RenderType::m_110452_);
            this.render(poseStack, vertexConsumer, this.lid, this.lock, this.bottom, lidAngle, packedLight, packedOverlay);
            poseStack.m_85849_();
        }
    }

    private void render(PoseStack poseStack, VertexConsumer vertexConsumer, ModelPart lidPart, ModelPart lockPart, ModelPart bottomPart, float lidAngle, int packedLight, int packedOverlay) {
        // An eased value of 1 gives −π/2 radians, and 0 gives 0.
        lidPart.f_104203_ = -(lidAngle * ((float)Math.PI / 2F));
        // The lock copies the lid's value so the two swing together.
        lockPart.f_104203_ = lidPart.f_104203_;
        lidPart.m_104301_(poseStack, vertexConsumer, packedLight, packedOverlay);
        lockPart.m_104301_(poseStack, vertexConsumer, packedLight, packedOverlay);
        bottomPart.m_104301_(poseStack, vertexConsumer, packedLight, packedOverlay);
    }
}

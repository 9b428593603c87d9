/*
 * Block item for the filtered chests. On the client it supplies one shared IClientItemExtensions
 * whose custom renderer is FilteredChestStackRenderer.instance, so stacks of this item are drawn
 * by that renderer.
 */
package alvefen.blocks;

import alvefen.client.tilerenderer.FilteredChestStackRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class FilteredChestBlockItem extends BlockItem
{
	public FilteredChestBlockItem(Block block, Properties properties)
	{
		super(block, properties);
	}
	
	@Override
	 @OnlyIn(Dist.CLIENT)
	public void initializeClient(Consumer<IClientItemExtensions> consumer)
	{
		// @OnlyIn(Dist.CLIENT) means this method, and the renderer it hands out, exist only in
		// client builds.
		consumer.accept(FilteredChestRenderProperties.instance);
	}
	
	static class FilteredChestRenderProperties implements IClientItemExtensions
	{
		/**
		 * Holds no state, so a single shared instance serves every chest item.
		 */
		static final FilteredChestRenderProperties instance = new FilteredChestRenderProperties();
		
		@Override
		public BlockEntityWithoutLevelRenderer getCustomRenderer()
		{
			return FilteredChestStackRenderer.instance;
		}
	}
}

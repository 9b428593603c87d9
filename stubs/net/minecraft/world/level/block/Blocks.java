// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks
{
	public static final Block f_50016_ = new Block(Block.Properties.m_60939_(Material.f_76296_));
	/**
	 * Always gives source water here; Minecraft's water block derives its fluid from its level
	 * property.
	 */
	public static final Block f_49990_ = new Block(Block.Properties.m_60939_(Material.f_76305_))
	{
		public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76145_(); }
	};

	static
	{
		ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), f_50016_);
		ForgeRegistries.BLOCKS.register(new ResourceLocation("water"), f_49990_);
	}
}

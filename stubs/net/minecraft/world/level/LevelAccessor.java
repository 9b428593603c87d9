// Stand-in for Minecraft's LevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends BlockGetter
{
	void m_186469_(BlockPos pos, Fluid fluid, int delay);

	void m_186460_(BlockPos pos, Block block, int delay);
}

// Stand-in for Minecraft's Containers: dropped stacks go to the level's list of drops.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers
{
	public static void m_19010_(Level level, BlockPos pos, NonNullList<ItemStack> stacks)
	{
		stacks.stream().filter(stack -> !stack.m_41619_()).forEach(level.drops::add);
	}
}

// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity
{
	private final BlockEntityType<?> type;
	protected Level f_58857_;
	protected final BlockPos f_58858_;
	protected boolean f_58859_;
	private BlockState state;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
	{
		this.type = type;
		f_58858_ = pos.m_7949_();
		this.state = state;
	}

	public BlockEntityType<?> m_58903_() { return type; }

	public Level m_58904_() { return f_58857_; }

	public void m_142339_(Level level) { f_58857_ = level; }

	public BlockPos m_58899_() { return f_58858_; }

	public BlockState m_58900_() { return state; }

	public void m_155250_(BlockState state) { this.state = state; }

	public boolean m_7531_(int id, int param) { return false; }

	public void m_142466_(CompoundTag tag) {}

	protected void m_183515_(CompoundTag tag) {}

	public CompoundTag m_187480_()
	{
		CompoundTag tag = new CompoundTag();
		m_183515_(tag);
		return tag;
	}

	/**
	 * Does nothing here; Minecraft marks the chunk for saving and updates nearby comparators.
	 */
	public void m_6596_() {}

	public void m_7651_()
	{
		f_58859_ = true;
		invalidateCaps();
	}

	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) { return LazyOptional.empty(); }

	public void invalidateCaps() {}
}

// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public final class BlockState
{
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	BlockState(Block block, Map<Property<?>, Comparable<?>> values)
	{
		this.block = block;
		this.values = values;
	}

	public Block m_60734_() { return block; }

	public boolean m_60713_(Block other) { return block == other; }

	public <T extends Comparable<T>> T m_61143_(Property<T> property)
	{
		if (!values.containsKey(property))
			throw new IllegalArgumentException(property.toString());
		return (T) values.get(property);
	}

	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value)
	{
		if (!values.containsKey(property) || !property.values.contains(value))
			throw new IllegalArgumentException(property + "=" + value);
		Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		// Makes a new state on each call, compared by value in equals; Minecraft hands out one
		// shared instance per combination and compares by identity.
		return new BlockState(block, changed);
	}

	public BlockState m_60717_(Rotation rotation) { return block.m_6843_(this, rotation); }

	public FluidState m_60819_() { return block.m_5888_(this); }

	public BlockState m_60728_(Direction side, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos)
	{
		return block.m_7417_(this, side, neighbour, level, pos, neighbourPos);
	}

	public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit)
	{
		return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
	}

	@Override
	public boolean equals(Object other) { return other instanceof BlockState state && block == state.block && values.equals(state.values); }

	@Override
	public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
}

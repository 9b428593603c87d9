// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S>
{
	private final O owner;
	private final List<Property<?>> properties;

	private StateDefinition(O owner, List<Property<?>> properties)
	{
		this.owner = owner;
		this.properties = properties;
	}

	/**
	 * The state with each property at its first value.
	 */
	public S m_61090_()
	{
		// Builds a fresh state on each call; Minecraft builds every combination once, when the
		// definition is made.
		Map<Property<?>, Comparable<?>> values = new HashMap<>();
		properties.forEach(property -> values.put(property, property.values.get(0)));
		return (S) new BlockState((Block) owner, values);
	}

	public static class Builder<O, S>
	{
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) { this.owner = owner; }

		public Builder<O, S> m_61104_(Property<?>... added)
		{
			properties.addAll(List.of(added));
			return this;
		}

		public StateDefinition<O, S> m_61101_() { return new StateDefinition<>(owner, properties); }
	}
}

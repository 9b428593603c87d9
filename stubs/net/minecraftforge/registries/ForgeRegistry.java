// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class ForgeRegistry<V>
{
	final ResourceKey<ForgeRegistry<V>> key;
	private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> names = new HashMap<>();
	private final Map<TagKey<V>, Set<V>> tags = new HashMap<>();

	ForgeRegistry(ResourceKey<ForgeRegistry<V>> key) { this.key = key; }

	public void register(ResourceLocation name, V value)
	{
		if (values.putIfAbsent(name, value) != null)
			throw new IllegalStateException("Duplicate registration " + name);
		names.put(value, name);
	}

	public V getValue(ResourceLocation name) { return values.get(name); }

	public ResourceLocation getKey(V value) { return names.get(value); }

	public ForgeRegistry<V> tags() { return this; }

	public Set<V> getTag(TagKey<V> tag) { return tags.getOrDefault(tag, Set.of()); }

	/**
	 * Tags are filled only through this call, where Forge loads them from data packs.
	 */
	public void bindTag(TagKey<V> tag, V... members) { tags.computeIfAbsent(tag, key -> new HashSet<>()).addAll(List.of(members)); }

	public Stream<TagKey<V>> tagsOf(V value) { return tags.keySet().stream().filter(tag -> tags.get(tag).contains(value)); }
}

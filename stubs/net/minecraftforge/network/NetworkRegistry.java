// Stand-in for Forge's NetworkRegistry.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry
{
	public static final Map<ResourceLocation, SimpleChannel> channels = new HashMap<>();

	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts)
	{
		// The accept predicates are ignored, where Forge checks remote versions against them.
		SimpleChannel channel = new SimpleChannel(version.get());
		channels.put(name, channel);
		return channel;
	}
}

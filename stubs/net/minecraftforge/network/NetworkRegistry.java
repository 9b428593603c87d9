// Stand-in for Forge's NetworkRegistry.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry
{
	public static final Map<ResourceLocation, SimpleChannel> channels = new HashMap<>();

	/**
	 * Client and server run the same mod here, so the version must be one both sides accept.
	 */
	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts)
	{
		if (!clientAccepts.test(version.get()) || !serverAccepts.test(version.get()))
			throw new IllegalStateException("Channel " + name + " refuses its own version");
		SimpleChannel channel = new SimpleChannel(version.get());
		channels.put(name, channel);
		return channel;
	}
}

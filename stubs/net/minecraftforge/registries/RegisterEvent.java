// Stand-in for Forge's RegisterEvent.
package net.minecraftforge.registries;

import java.util.function.Consumer;

import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event
{
	private final ForgeRegistry<?> registry;

	public RegisterEvent(ForgeRegistry<?> registry) { this.registry = registry; }

	public <T> void register(ResourceKey<? extends ForgeRegistry<T>> key, Consumer<RegisterHelper<T>> consumer)
	{
		if (key.equals(registry.key))
			consumer.accept(((ForgeRegistry<T>) registry)::register);
	}

	public interface RegisterHelper<T>
	{
		void register(ResourceLocation name, T value);
	}
}

// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext
{
	private static FMLJavaModLoadingContext current;
	private final IEventBus modBus;

	private FMLJavaModLoadingContext(IEventBus modBus) { this.modBus = modBus; }

	public static FMLJavaModLoadingContext get() { return current; }

	/**
	 * One shared context for every mod, where Forge keeps one for the mod being loaded.
	 */
	public static void begin(IEventBus modBus) { current = new FMLJavaModLoadingContext(modBus); }

	public IEventBus getModEventBus() { return modBus; }
}

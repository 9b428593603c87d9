// Stand-in for Forge's mod loading, as a client with its own server; the start and the tests load through it.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class ModLoader
{
	private static IEventBus modBus;

	/**
	 * Builds the mod once in a run, registers its package's mod-bus subscribers and fires the game's events in order.
	 */
	public static synchronized IEventBus load(Class<?> modClass) throws Exception
	{
		if (modBus != null)
			return modBus;
		modBus = new EventBus();
		FMLJavaModLoadingContext.begin(modBus);
		ModList.get().mods.add(modClass.getAnnotation(Mod.class).value());
		modClass.getConstructor().newInstance();
		Path classes = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		try (Stream<Path> files = Files.walk(classes.resolve(modClass.getPackageName().replace('.', '/'))))
		{
			for (Path file : (Iterable<Path>) files.filter(file -> file.toString().endsWith(".class"))::iterator)
			{
				String name = classes.relativize(file).toString().replace(".class", "").replace('/', '.');
				Class<?> type = Class.forName(name, false, modClass.getClassLoader());
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				// Bus.FORGE subscribers are never registered here, where Forge puts them on its
				// game event bus; only client-side mod-bus classes are kept.
				if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
					modBus.register(type);
			}
		}
		// Register events go to these four registries alone, where Forge fires one for each
		// registry.
		for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MENU_TYPES, ForgeRegistries.BLOCK_ENTITY_TYPES))
			modBus.post(new RegisterEvent(registry));
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		Minecraft.m_91087_().atlases.forEach(atlas -> modBus.post(new TextureStitchEvent.Pre(atlas)));
		return modBus;
	}
}

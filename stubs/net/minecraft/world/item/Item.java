// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item
{
	private final CreativeModeTab category;

	public Item(Properties properties) { category = properties.category; }

	public CreativeModeTab m_41471_() { return category; }

	public Collection<CreativeModeTab> getCreativeTabs() { return Collections.singletonList(m_41471_()); }

	/**
	 * Fixed at 64 here; Minecraft reads the size set through the item's properties.
	 */
	public int m_41459_() { return 64; }

	public String m_5524_()
	{
		ResourceLocation name = ForgeRegistries.ITEMS.getKey(this);
		return "item." + name.m_135827_() + "." + name.m_135815_();
	}

	public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

	public static class Properties
	{
		private CreativeModeTab category;

		public Properties m_41491_(CreativeModeTab tab)
		{
			category = tab;
			return this;
		}
	}
}

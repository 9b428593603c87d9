// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Declares only air, unlike Minecraft's full item list.
 */
public class Items
{
	public static final Item f_41852_ = new Item(new Item.Properties());

	static
	{
		ForgeRegistries.ITEMS.register(new ResourceLocation("air"), f_41852_);
	}
}

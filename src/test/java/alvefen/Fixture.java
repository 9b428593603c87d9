/*
 * Shared test setup. The test items are registered once, when the class loads. Each instance
 * brings a new level, loads the mod and joins a player at (0.5, 64, 0.5), just north of the chest
 * position (0, 64, 2). place and open act through that player, and client reads the menu of the
 * client-side player.
 */
package alvefen;

import alvefen.blocks.containers.FilteredChestContainer;
import alvefen.blocks.tileentities.FilteredChestTile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The loaded mod, a player beside the chest position, and items in two tabs and a shared tag.
 */
class Fixture
{
	/**
	 * STONE and DIRT share one creative tab and TORCH has another. ORE and OTHER_ORE have no tab
	 * and are tied together only by the tag below.
	 */
	static final Item STONE = item("stone", CreativeModeTab.f_40749_), DIRT = item("dirt", CreativeModeTab.f_40749_),
			TORCH = item("torch", CreativeModeTab.f_40750_), ORE = item("ore", null), OTHER_ORE = item("other_ore", null);

	static
	{
		ForgeRegistries.ITEMS.bindTag(new TagKey<>(new ResourceLocation("forge", "ores")), ORE, OTHER_ORE);
	}

	final ServerLevel level = new ServerLevel();
	final ServerPlayer player;
	final BlockPos pos = new BlockPos(0, 64, 2);

	Fixture() throws Exception
	{
		ModLoader.load(AlveFen.class);
		player = Main.join(level);
		player.m_6034_(0.5D, 64.0D, 0.5D);
	}

	private static Item item(String name, CreativeModeTab tab)
	{
		Item item = new Item(new Item.Properties().m_41491_(tab));
		ForgeRegistries.ITEMS.register(new ResourceLocation("test", name), item);
		return item;
	}

	static Item chest(ChestTypes type)
	{
		return ForgeRegistries.ITEMS.getValue(type.registryName());
	}

	FilteredChestTile place(ChestTypes type)
	{
		// Placing goes through the player, the way a use of the item would, so the block and its
		// tile come from the mod's own placement code.
		Main.place(player, new ItemStack(chest(type)), pos);
		return (FilteredChestTile) level.m_7702_(pos);
	}

	FilteredChestContainer open()
	{
		Main.use(player, pos);
		// Returns whatever menu the player has open after using the block, cast without a check.
		return (FilteredChestContainer) player.f_36096_;
	}

	static FilteredChestContainer client()
	{
		return (FilteredChestContainer) Minecraft.m_91087_().f_91074_.f_36096_;
	}
}

// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.resources.*;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries
{
	public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Keys.BLOCKS);
	public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Keys.ITEMS);
	public static final ForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>(Keys.MENU_TYPES);
	public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>(Keys.BLOCK_ENTITY_TYPES);

	public static class Keys
	{
		public static final ResourceKey<ForgeRegistry<Block>> BLOCKS = new ResourceKey<>(new ResourceLocation("block"));
		public static final ResourceKey<ForgeRegistry<Item>> ITEMS = new ResourceKey<>(new ResourceLocation("item"));
		public static final ResourceKey<ForgeRegistry<MenuType<?>>> MENU_TYPES = new ResourceKey<>(new ResourceLocation("menu"));
		public static final ResourceKey<ForgeRegistry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = new ResourceKey<>(new ResourceLocation("block_entity_type"));
	}
}

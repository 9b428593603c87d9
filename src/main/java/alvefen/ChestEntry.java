/*
 * Bundles the four registry objects for one chest type: the block, its block item, a menu type and
 * a block entity type. All four are built in the constructor and exposed read-only to AlveFen's
 * registry handlers and to ChestTypes' lookups.
 */
package alvefen;

import alvefen.blocks.FilteredChestBase;
import alvefen.blocks.FilteredChestBlockItem;
import alvefen.blocks.containers.FilteredChestContainer;
import alvefen.blocks.tileentities.FilteredChestTile;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.extensions.IForgeMenuType;

public class ChestEntry
{
	private final FilteredChestBase Chest;
	private final Item ItemChest;
	private final MenuType<?> Container;
	private final BlockEntityType<FilteredChestTile> Tile;
	
	public ChestEntry(ChestTypes type, CreativeModeTab tab)
	{
		Chest = new FilteredChestBase(type);
		ItemChest = new FilteredChestBlockItem(Chest, new Item.Properties().m_41491_(tab));
		// The factory captures type, so each menu type builds its container for its own chest type
		// from the network buffer.
		Container = IForgeMenuType.create((id, playerInventory, buffer) -> FilteredChestContainer.Chest(id, playerInventory, buffer, type));
		// The factory type::createTile fetches the tile type back through the shared Chests map,
		// so it works only once this entry is stored there.
		Tile = BlockEntityType.Builder.m_155273_(type::createTile, Chest).m_58966_(null);
	}
	
	public FilteredChestBase getBlock() { return Chest; }
	public Item getItem() { return ItemChest; }
	public MenuType<?> getContainer() { return Container; }
	public BlockEntityType<FilteredChestTile> getTile() { return Tile; }
}

/*
 * Enumerates the chest sizes as rows by columns. From each size it derives a registry name, a GUI
 * texture path, a slot count and an array of slot indices. The registered menu and block entity
 * types are not held here; getEntry looks them up in AlveFen.RegistryEvents.Chests by the
 * lowercase name. Calling getContainer, getTile or createTile before that map is filled therefore
 * throws NullPointerException.
 */
package alvefen;

import alvefen.blocks.tileentities.FilteredChestTile;

import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public enum ChestTypes
{
	SMALL(3, 3),
    NORMAL(3, 9),
    MEDIUM(4, 11),
    LARGE(6, 11),
    HUGE(10, 10);
    
    /**
     * Initialised before the constructor body runs; toString() already works here because name()
     * is set, e.g. HUGE gives alvefen:huge.
     */
    private final ResourceLocation registryName = new ResourceLocation(AlveFen.MODID, toString());
    private final int rows, columns;
    private final ResourceLocation gui;
    private final int[] SLOTS;
    private final int size;
    
    ChestTypes(int row, int column)
    {
    	rows = row;
    	columns = column;
    	// For LARGE this is alvefen:textures/gui/container/large.png.
    	gui = new ResourceLocation(AlveFen.MODID, "textures/gui/container/"+toString()+".png");
        // Holds slot indices 0 to rows*columns-1, e.g. MEDIUM has 4*11 = 44 slots, indices 0..43.
        // getSidedSlots hands out this same array.
        SLOTS = IntStream.range(0, row * column).toArray();
        size = rows * columns;
    }
    
    public int getSize()
    {
    	return size;
    }
    
    public int[] getSidedSlots()
    {
    	return SLOTS;
    }
    
    public ResourceLocation getGui() { return gui; }
    
    public int getRows() { return rows; }
    
    public int getColumns() { return columns; }

	public ResourceLocation registryName()
	{
		return registryName;
	}
	
	public MenuType<?> getContainer()
	{
		return getEntry().getContainer();
	}
	
	public BlockEntityType<FilteredChestTile> getTile()
	{
		return getEntry().getTile();
	}
	
	private ChestEntry getEntry()
	{
		return AlveFen.RegistryEvents.Chests.get(toString());
	}
	
	@Override
	public String toString()
	{
		// The lowercase name is both the key into Chests and the path of registryName, so changing
		// it changes both.
		return name().toLowerCase();
	}
	
	public FilteredChestTile createTile(BlockPos pos, BlockState state)
	{
		return new FilteredChestTile(getTile(), this, pos, state);
	}
}

/*
 * Builds the menu for a filtered chest: a rows×columns chest grid, the player's 27 main and 9
 * hotbar slots, and a row of 9 filter slots that address entries stored past the chest storage in
 * the same container. On the server it wraps a FilteredChestTile and copies the tile's blacklist,
 * lock and filter-type state. On the client it wraps a SimpleContainer and reads those three
 * values from the network buffer. The switch and next methods change the menu's copy and the
 * tile's copy together, while the set methods change only the menu's copy. mayPlace decides what
 * may enter chest slots, both for FilteredSlot placement and for shift-click moves.
 */
package alvefen.blocks.containers;

import alvefen.ChestTypes;
import alvefen.FilterUtils;
import alvefen.blocks.tileentities.FilteredChestTile;

import javax.annotation.Nonnull;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

public class FilteredChestContainer extends AbstractContainerMenu
{
   /**
    * Either the tile or a client-side SimpleContainer; indices below the chest size hold storage,
    * and the next 9 hold filter entries.
    */
   private final Container block_inventory;
   private final int inventory_rows;
   private final int inventory_columns;
   private boolean blacklist; //true if blacklist is used, false if whitelist is used
   private boolean locked;
   private byte filter_type; //0 = items, 1 = components, 2 = tags, 3 = mods
   /**
    * Supplies the grid shape, the menu type and, in mayPlace, the size used to find the filter
    * entries.
    */
   private final ChestTypes type;
   
   //server side constructor
   private FilteredChestContainer(int id, Inventory playerInventory, FilteredChestTile inventory, ChestTypes chestType)
   {
      
      // The cast selects the shared protected constructor instead of this one. The slots are laid
      // out there before the filter state is copied.
      this(id, playerInventory, (Container) inventory, chestType);
      blacklist = inventory.isBlackListed();
      locked = inventory.isFilterLocked();
      filter_type = inventory.getFilterType();
   }
   
   //client side constructor
   private FilteredChestContainer(int id, Inventory playerInventory, FriendlyByteBuf buffer, ChestTypes chestType)
   {
      
      // The extra 9 entries give the client-side filter slots real indices to read and write. The
      // three buffer reads must stay in the order boolean, boolean, byte.
      this(id, playerInventory, new SimpleContainer(chestType.getSize() + 9), chestType);
      blacklist = buffer.readBoolean();
      locked = buffer.readBoolean();
      filter_type = buffer.readByte();
   }
   
   //constructor shared by both sides
   protected FilteredChestContainer(int id, Inventory playerInventory, Container inventory,
           ChestTypes type)
   {
      super(type.getContainer(), id);
      inventory_rows = type.getRows();
      inventory_columns = type.getColumns();
      m_38869_(inventory, inventory_rows * inventory_columns);
      this.type = type;
      this.block_inventory = inventory;
      // Paired with the m_5785_ call in m_6877_. On a FilteredChestTile, this call feeds the
      // tile's openers counter.
      inventory.m_5856_(playerInventory.f_35978_);
      // Pushes the player rows down 18 pixels for each chest row. For example, 3 rows give
      // (3-4)*18+32 = 14, which puts the main player rows from y=117 and the hotbar at y=175.
      int playerOffset = (inventory_rows - 4) * 18 + 32;
      
      // Centres the narrower of the two grids under the wider one. With 12 columns, the chest
      // starts at x=8 and the player rows start at 12*9-73 = 35; both grids are then centred on
      // x=116. With 5 columns, the player rows start at x=8 and the chest at 89-45 = 44; both are
      // centred on x=89.
      int playerShift = inventory_columns > 9 ? inventory_columns * 9 - 73 : 8;
      int chestShift = inventory_columns > 9 ? 8 : 89 - inventory_columns * 9;
      //main inventory
      for(int row = 0; row < inventory_rows; ++row)
      {	
    	  for(int col = 0; col < inventory_columns; ++col)
    	  {
    		  // Menu slots 0 to rows*columns-1 map one-to-one onto the container's storage
    		  // indices, and m_7648_ relies on this.
    		  this.m_38897_(new FilteredSlot(inventory, col + row * inventory_columns,
                 chestShift + col * 18, 50 + row * 18));
    	  }
      }

      //player-inventory
      for(int row = 0; row < 3; ++row)
      {
         for(int col = 0; col < 9; ++col)
         {
            // The +9 skips the hotbar, so these rows use player inventory indices 9 to 35.
            this.m_38897_(new Slot(playerInventory, col + row * 9 + 9,
                  playerShift + col * 18, 103 + row * 18 + playerOffset));
         }
      }
      //player-inventory hotbar
      for(int col = 0; col < 9; ++col)
      {
         this.m_38897_(new Slot(playerInventory, col, playerShift + col * 18, 161 + playerOffset));
      }
      
      //filter
      for(int col = 0; col < 9; ++col)
      {
         // The last 9 menu slots, which m_7648_ leaves out of its player range by using size()-9.
         // They sit at y=18, above the chest, and line up with the player columns.
         this.m_38897_(new FilterSlot(inventory, inventory_rows * inventory_columns + col, playerShift + col * 18, 18));
      }
   }
   
   //used on the server side
   public boolean switchBlackListed()
   {
	   // Returns the new mode after flipping it both here and on the tile.
	   blacklist = !blacklist;
	   ((FilteredChestTile) this.getInventory()).switchBlackListed();
	   return blacklist;
   }
   
   //will only be called on the client side
   @OnlyIn(Dist.CLIENT)
   public void setBlackListed(boolean mode)
   {
	   // Updates only the menu's copy; the tile is not touched.
	   blacklist = mode;
   }
   
   @OnlyIn(Dist.CLIENT)
   public boolean isBlackListed()
   {
	   return blacklist;
   }
   
   //used on the server side
   public boolean switchLocked()
   {
	   locked = !locked;
	   ((FilteredChestTile) this.getInventory()).switchLocked();
	   return locked;
   }
   
   //will only be called on the client side
   @OnlyIn(Dist.CLIENT)
   public void setLocked(boolean islocked)
   {
	   locked = islocked;
   }
   
   @OnlyIn(Dist.CLIENT)
   public boolean isLocked()
   {
	   return locked;
   }
   
   public byte nextFilterType()
   {
	   // Cycles 0→1→2→3→0. The tile advances by the same rule, so the two values stay equal as
	   // long as they started equal.
	   filter_type = (byte) ((filter_type+1)%4);
	   ((FilteredChestTile) this.getInventory()).nextFilterType();
	   return filter_type;
   }
   
   @OnlyIn(Dist.CLIENT)
   public void setFilterType(byte type)
   {
	   filter_type = type;
   }
   
   @OnlyIn(Dist.CLIENT)
   public byte getFilterType()
   {
	   return filter_type;
   }

   public ChestTypes getChestType()
   {
	   return this.type;
   }
   
   /**
    * Rejects only slots of the block inventory whose index lies past the chest grid, which are the
    * filter entries. Player slots and chest slots pass.
    */
   public boolean m_5882_(ItemStack stack, Slot slot)
   {
      return slot.f_40218_ != this.block_inventory
              || slot.getSlotIndex() < inventory_rows * inventory_columns;
   }
   
   @Override
   public void m_150399_(int slot, int button, ClickType type, Player player)
   {
	   // Clicks on filter slots never reach the default click handling, so items cannot be moved
	   // in or out of them that way. The slot >= 0 test keeps negative click indices away from the
	   // list lookup.
	   if(slot >= 0 && this.f_38839_.get(slot) instanceof FilterSlot)
	   {
		   ItemStack hold = this.m_142621_();
		   // When the filter is locked, clicks on filter slots do nothing at all.
		   if(!this.locked)
		   {
			   // Writes a one-item copy of the stack returned by m_142621_ into the filter entry,
			   // so nothing is taken from the player. With an empty hand, the entry is cleared.
			   this.f_38839_.get(slot).m_5852_(hold);
		   }
	   }
	   else
	   {
		   super.m_150399_(slot, button, type, player);
	   }
   }
   
   /**
    * The buffer-based factories build the client-side menu.
    */
   public static FilteredChestContainer smallChest(int id, Inventory playerInventory, FriendlyByteBuf buffer)
   {
      return new FilteredChestContainer(id, playerInventory, buffer, ChestTypes.SMALL);
   }

   public static FilteredChestContainer mediumChest(int id, Inventory playerInventory, FriendlyByteBuf buffer)
   {
      return new FilteredChestContainer(id, playerInventory, buffer, ChestTypes.MEDIUM);
   }
   
   public static FilteredChestContainer Chest(int id, Inventory playerInventory, FriendlyByteBuf buffer, ChestTypes type)
   {
      return new FilteredChestContainer(id, playerInventory, buffer, type);
   }

   /**
    * Builds the server-side menu; this is the overload called from the tile's m_6555_.
    */
   public static FilteredChestContainer Chest(int id, Inventory playerInventory, FilteredChestTile inventory, ChestTypes type)
   {
      return new FilteredChestContainer(id, playerInventory, inventory, type);
   }

   /**
    * Moves the clicked slot's stack between the chest and the player slots, and returns a copy of
    * what was in the slot, or an empty stack if nothing moved.
    */
   public ItemStack m_7648_(Player player, int index)
   {
      ItemStack itemstack = ItemStack.f_41583_;
      Slot slot = this.f_38839_.get(index);
      if(slot != null && slot.m_6657_())
      {
         ItemStack slotStack = slot.m_7993_();
         // The copy is taken before m_38903_ changes slotStack in place.
         itemstack = slotStack.m_41777_();
         if(index < inventory_rows * inventory_columns)
         {
            // Stacks leaving the chest go into the player slots, from the chest's end up to the
            // filter row (which is excluded), filling from the end.
            if(!this
                  .m_38903_(slotStack, inventory_rows * inventory_columns, this.f_38839_.size() - 9, true))
            {
               return ItemStack.f_41583_;
            }
         }
         else
         {
        	//block placing items that are not allowed
        	if(!this.mayPlace(slotStack) || !this.m_38903_(slotStack, 0, inventory_rows * inventory_columns, false))
        	{
        	  return ItemStack.f_41583_;
        	}
         }

         // A fully moved stack leaves an empty slot; a partly moved one only marks the slot
         // changed.
         if(slotStack.m_41619_())
         {
            slot.m_5852_(ItemStack.f_41583_);
         }
         else
         {
            slot.m_6654_();
         }
      }
      return itemstack;
   }

   //returns if the player can 'use' the block
   public boolean m_6875_(Player player)
   {
      return this.block_inventory.m_6542_(player);
   }

   public void m_6877_(Player player)
   {
      super.m_6877_(player);
      // Balances the m_5856_ call made in the shared constructor.
      this.block_inventory.m_5785_(player);
   }

   @OnlyIn(Dist.CLIENT)
   public int getRowCount()
   {
      return inventory_rows;
   }

   @OnlyIn(Dist.CLIENT)
   public int getColumnCount()
   {
      return inventory_columns;
   }

   public Container getInventory()
   {
      return block_inventory;
   }
   
   /**
    * Reads the 9 filter entries at container indices size to size+8. The first entry that matches
    * returns !blacklist; if none match, it returns blacklist. For example, in whitelist mode with
    * one matching filter entry it returns true, and for a stack that matches nothing it returns
    * false.
    */
   public boolean mayPlace(ItemStack stack)
   {
	   int size = this.type.getSize();
	   for(int index = 0; index < 9; ++index)
	   {
		   var filterStack = this.block_inventory.m_8020_(size+index);
		   // Mode 0 matches on the same item. Mode 1 also requires m_41658_ to hold between the
		   // stacks. Mode 2 is decided by FilterUtils.allowdedIn with the filter item's m_41471_.
		   // Mode 3 matches when any tag of the stack contains the filter item.
		   if((filter_type == 0 && stack.m_41720_().equals(filterStack.m_41720_()))
				   || (filter_type == 1 && ItemStack.m_41658_(stack, filterStack) && stack.m_41720_().equals(filterStack.m_41720_()))
				   || (filter_type == 2 && FilterUtils.allowdedIn(stack.m_41720_(), filterStack.m_41720_().m_41471_()))
				   || (filter_type == 3 && stack.m_204131_().anyMatch(tag -> (ForgeRegistries.ITEMS.tags().getTag(tag)).contains(filterStack.m_41720_())))) //for mods, just check if the item is inside any of the mods tags
		   {
			   return !blacklist;
			   
		   }
	   }
       
       return blacklist;
   }
   
   /**
    * A chest storage slot whose placement check is mayPlace, so a mode or filter change applies at
    * once.
    */
   class FilteredSlot extends Slot
   {

       public FilteredSlot(Container inventory, int id, int x, int y)
       {
           super(inventory, id, x, y);
       }

       @Override
       public boolean m_5857_(ItemStack stack)
       {
    	   return FilteredChestContainer.this.mayPlace(stack);
       }
   }
   
   /**
    * A slot that refuses pickup, placement and removal through the normal slot paths. Only
    * m_5852_, as called from m_150399_, writes to it.
    */
   class FilterSlot extends Slot
   {

       public FilterSlot(Container inventory, int id, int x, int y)
       {
           super(inventory, id, x, y);
       }

       @Override
       public boolean m_8010_(Player player)
       {
           return false;
       }
       
       @Override
       public boolean m_5857_(ItemStack stack)
       {
    	   return false;
       }
       
       @Override
       public void m_5852_(ItemStack stack)
       {
           if (!stack.m_41619_())
           {
               ItemStack copy = stack.m_41777_();
               // A filter entry always holds a count of 1, whatever the size of the stack it was
               // copied from.
               copy.m_41764_(1);
               this.f_40218_.m_6836_(this.getSlotIndex(), copy);
           }
           else
           {
               this.f_40218_.m_6836_(this.getSlotIndex(), ItemStack.f_41583_);
           }
           // Marks the slot changed after both writing and clearing.
           this.m_6654_();
       }
       
       @Nonnull
       @Override
       public ItemStack m_6201_(int amount) {
           return ItemStack.f_41583_;
       }
   }
}

/*
 * Stores a filtered chest's items in a list sized by its ChestTypes, together with a separate
 * 9-entry filter list. Both lists share one index space in which indices at or past the chest size
 * map to the filter. Items, filter, mode, lock and filter type are saved and loaded under named
 * NBT keys. Opening and closing go through a ContainerOpenersCounter, which plays sounds and sends
 * block event 1; m_7531_ turns that event into lid movement. Automation reaches the chest through
 * a Forge InvWrapper and the chest type's sided slot list, and isItemValid applies the filter test
 * from the tile's own stored filter.
 */
package alvefen.blocks.tileentities;

import alvefen.ChestTypes;
import alvefen.FilterUtils;
import alvefen.blocks.containers.FilteredChestContainer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.CompoundContainer;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestLidController;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.LidBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.registries.ForgeRegistries;

@OnlyIn(value = Dist.CLIENT, _interface = LidBlockEntity.class)
public class FilteredChestTile extends BaseContainerBlockEntity implements LidBlockEntity, WorldlyContainer
{
   private NonNullList<ItemStack> items;
   protected float openness;
   protected float previousOpenness;
   protected int openCount;
   private LazyOptional<IItemHandlerModifiable> handler;
   private NonNullList<ItemStack> filter = NonNullList.m_122780_(9, ItemStack.f_41583_);
   /**
    * A new tile starts in blacklist mode, unlocked, with filter type 0.
    */
   private boolean blacklist = true;//true if blacklist is used, false if whitelist is used
   private boolean locked = false;
   private byte filter_type; //0 = items, 1 = components, 2 = tags, 3 = mods
   private final ChestTypes chesttype;
   private final ChestLidController chestLidController = new ChestLidController();
   /**
    * Counts the players viewing this chest and reacts when that count changes.
    */
   private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter()
   {
      protected void m_142292_(Level level, BlockPos pos, BlockState state)
      {
         playSound(level, pos, state, SoundEvents.f_11749_);
      }

      protected void m_142289_(Level level, BlockPos pos, BlockState state)
      {
         playSound(level, pos, state, SoundEvents.f_11747_);
      }

      protected void m_142148_(Level level, BlockPos pos, BlockState state, int prevCount,
              int openCount)
      {
         // Passes the new viewer count on as block event 1.
         signalOpenCount(level, pos, state, prevCount, openCount);
      }

      protected boolean m_142718_(Player player)
      {

         if(!(player.f_36096_ instanceof FilteredChestContainer))
         {
            return false;
         } else
         {
            Container container = ((FilteredChestContainer) player.f_36096_).getInventory();
            // A player also counts as a viewer when their menu wraps a CompoundContainer that
            // includes this tile.
            return container == FilteredChestTile.this || container instanceof CompoundContainer &&
                    ((CompoundContainer) container).m_18927_(FilteredChestTile.this);
         }
      }
   };

   public FilteredChestTile(BlockEntityType<?> tiletype, ChestTypes type, BlockPos pos, BlockState state)
   {
      super(tiletype, pos, state);
      // Only storage is sized by the type; the filter always has 9 entries.
      this.items = NonNullList.m_122780_(type.getSize(), ItemStack.f_41583_);
      chesttype = type;
   }

   public static FilteredChestTile small()
   {
      return new FilteredChestTile(ChestTypes.SMALL.getTile(), ChestTypes.SMALL, BlockPos.f_121853_, null);
   }
   
   public ChestTypes getChestType()
   {
	   return this.chesttype;
   }

   /**
    * Reports storage only. Filter entries sit beyond this count and are reached through m_8020_
    * and m_6836_.
    */
   public int m_6643_()
   {
      return chesttype.getSize();
   }

   public boolean m_7983_()
   {
      // Looks at storage only; filter entries do not count.
      return items.stream().allMatch(ItemStack::m_41619_);
   }

   public ItemStack m_8020_(int slot)
   {
	   // For example, with a size of 27, slot 30 maps to filter entry 3.
	   if(slot >= this.m_6643_()) //can access filter slots at index containersize + filter slot index
	   {
		   return this.filter.get(slot - this.m_6643_());
	   }
	   else
	   {
		   return this.items.get(slot);
	   }
   }

   public ItemStack m_7407_(int slot, int count)
   {
      // Works on storage only; filter indices are not redirected here.
      ItemStack itemstack = ContainerHelper.m_18969_(this.getItems(), slot, count);
      if(!itemstack.m_41619_())
      {
         this.m_6596_();
      }
      return itemstack;
   }

   public ItemStack m_8016_(int slot)
   {
	   return ContainerHelper.m_18966_(this.items, slot);
   }

   public void m_6836_(int slot, ItemStack stack)
   {
	   if(slot >= this.m_6643_())
	   {
		   // Filter writes are stored as given, with no count clamp.
		   this.filter.set(slot - this.m_6643_(), stack);
	   }
	   else
	   {
		   this.getItems().set(slot, stack);
	       // The stack stored in the list is clamped in place, so the clamp applies to what the
	       // chest holds.
	       if(stack.m_41613_() > this.m_6893_())
	       {
	           stack.m_41764_(this.m_6893_());
	       }
	   }
       // Runs for both storage and filter writes.
       this.m_6596_();
   }

   //returns if the player can 'use' the block
   public boolean m_6542_(Player player)
   {
      // Fails once the block entity at this position is no longer this tile.
      if(f_58857_.m_7702_(f_58858_) != this)
      {
         return false;
      } else
      {
         // Compares m_20275_ to the block centre (+0.5 on each axis) against the limit of 64.0.
         return player.m_20275_(f_58858_.m_123341_() + 0.5D,
                 f_58858_.m_123342_() + 0.5D, f_58858_.m_123343_() + 0.5D) > 64.0D ? false : true;
      }
   }
   
   public BlockPos getPosition()
   {
	   return this.f_58858_;
   }

   public void m_6211_()
   {
      // Clears storage only; the filter and its settings are kept.
      this.items.clear();
   }

   protected Component m_6820_()
   {
      return Component.m_237115_("container.chest");
   }

   protected AbstractContainerMenu m_6555_(int id, Inventory playerInventory)
   {
      return FilteredChestContainer.Chest(id, playerInventory, this, this.chesttype);
   }

   public void m_142466_(CompoundTag compound)
   {
      super.m_142466_(compound);
      // Storage is rebuilt at full size before reading, so slots absent from the tag end up empty.
      this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
      ContainerHelper.m_18980_(compound, this.items);
      // Each key that is missing reads as false or 0.
      this.blacklist = compound.m_128471_("mode");
      this.locked = compound.m_128471_("filter_locked");
      this.filter_type = compound.m_128445_("filter_type");
      // The filter is reset first, so a tag with no "filter" entry loads an empty filter.
      this.filter = NonNullList.m_122780_(9, ItemStack.f_41583_);
      if(compound.m_128441_("filter"))
      {
          ContainerHelper.m_18980_(compound.m_128469_("filter"), this.filter);
      }
   }

   public void m_183515_(CompoundTag compound)
   {
      // The key names written here must match the ones m_142466_ reads.
      super.m_183515_(compound);
      ContainerHelper.m_18973_(compound, this.items);
      CompoundTag filter = new CompoundTag();
      // The filter is nested in its own tag, so its slot numbers cannot clash with those of
      // storage.
      ContainerHelper.m_18973_(filter, this.filter);
      compound.m_128365_("filter", filter);
      compound.m_128379_("mode", this.blacklist);
      compound.m_128379_("filter_locked", this.locked);
      compound.m_128344_("filter_type", this.filter_type);
   }

   public static void lidTick(Level level, BlockPos pos, BlockState state, FilteredChestTile tile)
   {
      tile.chestLidController.m_155374_();
   }

   static void playSound(Level level, BlockPos pos, BlockState state, SoundEvent sound)
   {
      double x = pos.m_123341_() + 0.5D;
      double y = pos.m_123342_() + 0.5D;
      double z = pos.m_123343_() + 0.5D;

      // The pitch falls between 0.9 and 1.0.
      level.m_6263_(null, x, y, z, sound, SoundSource.BLOCKS, 0.5F,
              level.f_46441_.m_188501_() * 0.1F + 0.9F);
   }

   public boolean m_7531_(int id, int type)
   {
      if(id == 1)
      {
         // The type carries the viewer count from signalOpenCount; any count above 0 opens the
         // lid.
         this.chestLidController.m_155377_(type > 0);
         return true;
      } else
      {
         return super.m_7531_(id, type);
      }
   }

   public void m_5856_(Player player)
   {
      // Skipped when f_58859_ is set or when m_5833_ holds for the player.
      if(!this.f_58859_ && !player.m_5833_())
      {
         this.openersCounter.m_155452_(player, this.m_58904_(), this.m_58899_(),
                 this.m_58900_());
      }
   }

   public void m_5785_(Player player)
   {
      if(!this.f_58859_ && !player.m_5833_())
      {
         this.openersCounter.m_155468_(player, this.m_58904_(), this.m_58899_(),
                 this.m_58900_());
      }
   }

   protected void signalOpenCount(Level level, BlockPos pos, BlockState state, int prevCount,
           int openCount)
   {
      Block block = state.m_60734_();
      level.m_7696_(pos, block, 1, openCount);
   }

   public NonNullList<ItemStack> getItems()
   {
      return this.items;
   }
   
   public NonNullList<ItemStack> getFilter()
   {
	   return this.filter;
   }

   @OnlyIn(Dist.CLIENT)
   public float m_6683_(float ticks)
   {
      return this.chestLidController.m_155375_(ticks);
   }

   @Override
   public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side)
   {
       // The handler is created on first request and reused until invalidateCaps invalidates it.
       if(!this.f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER) {
           if (handler == null)
               handler = LazyOptional.of(this::createHandler);

           return handler.cast();
       }

       return super.getCapability(cap, side);
   }

   private IItemHandlerModifiable createHandler()
   {
      // Because the wrapper sizes itself through m_6643_, it sees storage slots only.
      return new InvWrapper(this);
   }

   @Override
   public void invalidateCaps()
   {
	   super.invalidateCaps();
       if (handler != null)
           this.handler.invalidate();
   }
   
   @Override
   public boolean m_7013_(int slot, ItemStack stack)
   {
	   // Ignores the slot, so every storage slot applies the same filter.
	   return this.isItemValid(stack);
   }

   /**
    * The filter test from the tile's own state, run over the stored filter list. The first match
    * returns !blacklist; if nothing matches, it returns blacklist.
    */
   public boolean isItemValid(ItemStack stack)
   {
	   for(var filterStack : this.filter)
	   {
		   if((this.filter_type == 0 && stack.m_41720_().equals(filterStack.m_41720_()))
				  || (this.filter_type == 1 && ItemStack.m_150942_(stack, filterStack))
				  || (this.filter_type == 2 && FilterUtils.allowdedIn(stack.m_41720_(), filterStack.m_41720_().m_41471_()))
				  || (this.filter_type == 3 && stack.m_204131_().anyMatch(tag -> (ForgeRegistries.ITEMS.tags().getTag(tag)).contains(filterStack.m_41720_())))) //for mods, just check if the item is inside any of the mods tags
		   {
			   return !blacklist;
		   }
	   }
	   
	   return blacklist;
   }
   
   public boolean isBlackListed()
   {
	   return this.blacklist;
   }
   
   public void switchBlackListed()
   {
	   this.blacklist = !this.blacklist;
   }
   
   public boolean isFilterLocked()
   {
	   return this.locked;
   }
   
   public void switchLocked()
   {
	   this.locked = !this.locked;
   }
   
   public byte getFilterType()
   {
	   return this.filter_type;
   }
   
   public void nextFilterType()
   {
	   // Same 0→1→2→3→0 cycle as the menu.
	   this.filter_type = (byte) ((this.filter_type+1)%4);
   }

   public int[] m_7071_(Direction side)
   {
	   // Every face gets the same slot list.
	   return this.chesttype.getSidedSlots();
   }

   public boolean m_7155_(int slot, ItemStack stack, Direction face)
   {
      // Allows any stack on any face.
      return true;
   }

   /**
    * Returns true if automation can extract the given item in the given slot from the given side.
    */
   public boolean m_7157_(int slot, ItemStack stack, Direction face)
   {
      return true;
   }

   public void recheckOpen()
   {
      // Asks the openers counter to recount the viewers of this chest.
      if(!this.f_58859_)
      {
         this.openersCounter.m_155476_(this.m_58904_(), this.m_58899_(),
                 this.m_58900_());
      }
   }
   
   
}

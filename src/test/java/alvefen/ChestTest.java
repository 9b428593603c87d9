/*
 * Tests the server side of the filtered chests. Each test starts from a fresh Fixture, with the
 * mod loaded and a player beside the chest position. The tests place chests and open menus through
 * that player. They then check the tile, the server and client menus, and what the level records:
 * sounds, drops, scheduled ticks and comparator updates. Menu slots follow one layout: the chest
 * slots, then the player's 27 main and 9 hotbar slots, then nine filter slots. The tile reaches
 * its filter row through indexes just past its chest slots. Chests start blacklisted with filter
 * type 0, and the tests assume both defaults.
 */
package alvefen;

import static org.junit.jupiter.api.Assertions.*;

import alvefen.blocks.FilteredChestBase;
import alvefen.blocks.containers.FilteredChestContainer;
import alvefen.blocks.tileentities.FilteredChestTile;
import alvefen.client.gui.FilteredChestGui;
import alvefen.network.*;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.PacketDistributor;

class ChestTest
{
	/**
	 * The byte under "mark" in the stack's tag makes two stacks of one item differ only in their
	 * components, which is what the components filter case needs.
	 */
	private static ItemStack stack(net.minecraft.world.item.Item item, int count, byte mark)
	{
		ItemStack stack = new ItemStack(item, count);
		stack.m_41784_().m_128344_("mark", mark);
		return stack;
	}

	@Test
	void placingFacesThePlayerCopiesTheNameAndWaterlogsOnlyInWater() throws Exception
	{
		Fixture world = new Fixture();
		// A yaw of 90 has the player looking west, so a chest that faces its placer must face
		// east.
		world.player.m_146922_(90.0F);
		ItemStack item = new ItemStack(Fixture.chest(ChestTypes.MEDIUM)).m_41714_(Component.m_237113_("Ores"));
		Main.place(world.player, item, world.pos);
		BlockState state = world.level.m_8055_(world.pos);
		assertEquals(Direction.EAST, state.m_61143_(FilteredChestBase.FACING));
		assertFalse(state.m_61143_(FilteredChestBase.WATERLOGGED));
		FilteredChestTile tile = (FilteredChestTile) world.level.m_7702_(world.pos);
		// The size counts chest slots only. LoadTest checks that it equals rows times columns for
		// every type, which gives 44 for a medium chest.
		assertEquals(44, tile.m_6643_());
		assertEquals("Ores", tile.m_5446_().getString());
		// Placing uses up the one chest in the player's stack.
		assertTrue(item.m_41619_());

		BlockPos wet = new BlockPos(4, 64, 4);
		// With a water source already at the spot, the new chest must start waterlogged.
		world.level.m_7731_(wet, Blocks.f_49990_.m_49966_(), 3);
		Main.place(world.player, new ItemStack(Fixture.chest(ChestTypes.SMALL)), wet);
		assertTrue(world.level.m_8055_(wet).m_61143_(FilteredChestBase.WATERLOGGED));
	}

	@Test
	void openingBuildsBothMenusAndTheChestClosesWhenTheMenuGoes() throws Exception
	{
		Fixture world = new Fixture();
		FilteredChestTile tile = world.place(ChestTypes.NORMAL);
		tile.switchLocked();
		tile.nextFilterType();
		FilteredChestContainer server = world.open(), client = Fixture.client();
		for(FilteredChestContainer menu : List.of(server, client))
		{
			// Both menus must share the container id that the packets carry. They must also share
			// one layout: 27 chest slots, 36 player slots and 9 filter slots.
			assertEquals(server.f_38840_, menu.f_38840_);
			assertEquals(27 + 36 + 9, menu.f_38839_.size());
			// Slot 63 is the first filter slot, coming after 27 chest and 36 player slots, and
			// both sides must set it up alike.
			assertEquals(server.f_38839_.get(63).f_40221_, menu.f_38839_.get(63).f_40221_);
			// The lock and filter type set on the tile before opening must reach both menus.
			// Blacklist is on because it is the default.
			assertTrue(menu.isBlackListed() && menu.isLocked() && menu.getFilterType() == 1);
		}
		assertInstanceOf(FilteredChestGui.class, Minecraft.m_91087_().f_91080_);
		// One server lid tick after opening must already move the lid.
		FilteredChestTile.lidTick(world.level, world.pos, tile.m_58900_(), tile);
		assertTrue(tile.m_6683_(1.0F) > 0);

		// At z 10.5 the player is 8 blocks from the chest's centre at z 2.5, and the menu must
		// judge that out of reach.
		world.player.m_6034_(0.5D, 64.0D, 10.5D);
		assertFalse(server.m_6875_(world.player));
		world.player.m_8119_();
		// The player's tick drops the out-of-reach menu. The two sounds recorded show the chest
		// opened and then closed.
		assertEquals(List.of(SoundEvents.f_11749_, SoundEvents.f_11747_), world.level.sounds);

		// A menu gone without closing is found by the recheck.
		world.player.m_6034_(0.5D, 64.0D, 0.5D);
		world.open();
		// The chest menu is replaced by the inventory menu with no close call, so only the chest's
		// own recheck can notice that it is gone.
		world.player.f_36096_ = world.player.f_36095_;
		// Six level ticks must cover that recheck. The list only gains its second pair of sounds
		// if the recheck closed the chest.
		for(int tick = 0; tick < 6; ++tick)
			world.level.m_8793_(() -> true);
		assertEquals(List.of(SoundEvents.f_11749_, SoundEvents.f_11747_, SoundEvents.f_11749_, SoundEvents.f_11747_), world.level.sounds);
	}

	@Test
	void filterSlotsKeepAOneItemCopyUnlessLockedAndNeverGiveItems() throws Exception
	{
		Fixture world = new Fixture();
		FilteredChestTile tile = world.place(ChestTypes.SMALL);
		FilteredChestContainer menu = world.open();
		// The filter row is the last nine menu slots. For a small chest that is 9 + 36, so index
		// 45.
		int filter = menu.f_38839_.size() - 9;
		menu.m_142503_(new ItemStack(Fixture.STONE, 5));
		// Clicking with five stone in hand leaves all five carried and puts a one-item copy into
		// the filter.
		menu.m_150399_(filter, 0, ClickType.PICKUP, world.player);
		assertEquals(5, menu.m_142621_().m_41613_());
		assertEquals(1, tile.getFilter().get(0).m_41613_());
		menu.m_150399_(filter, 0, ClickType.QUICK_MOVE, world.player);
		// Shift-clicking a filter slot must give nothing, whether taken from the menu slot or from
		// the tile's index 9, the first filter slot after a small chest's nine.
		assertTrue(menu.f_38839_.get(filter).m_6201_(1).m_41619_() && tile.m_7407_(9, 1).m_41619_());
		assertSame(Fixture.STONE, tile.getFilter().get(0).m_41720_());

		menu.m_142503_(ItemStack.f_41583_);
		menu.switchLocked();
		// While locked, clicking with an empty hand leaves the filter as it is.
		menu.m_150399_(filter, 0, ClickType.PICKUP, world.player);
		assertSame(Fixture.STONE, tile.getFilter().get(0).m_41720_());
		menu.switchLocked();
		// Once unlocked, the same empty-hand click clears the filter slot.
		menu.m_150399_(filter, 0, ClickType.PICKUP, world.player);
		assertTrue(tile.getFilter().get(0).m_41619_());
	}

	@Test
	void eachFilterTypeDecidesForMenuAndAutomationAlike() throws Exception
	{
		Fixture world = new Fixture();
		FilteredChestTile tile = world.place(ChestTypes.SMALL);
		FilteredChestContainer menu = world.open();
		tile.getFilter().set(0, stack(Fixture.STONE, 1, (byte) 1));
		tile.getFilter().set(1, new ItemStack(Fixture.ORE));
		// For items, components, tags (creative tab) and mods (a shared tag): a match, then a miss.
		List<List<ItemStack>> cases = List.of(List.of(new ItemStack(Fixture.STONE, 3), new ItemStack(Fixture.DIRT)),
				List.of(stack(Fixture.STONE, 3, (byte) 1), stack(Fixture.STONE, 3, (byte) 2)),
				List.of(new ItemStack(Fixture.DIRT), new ItemStack(Fixture.TORCH)),
				List.of(new ItemStack(Fixture.OTHER_ORE), new ItemStack(Fixture.DIRT)));
		// The type advances only through the menu, and the tile is checked to follow it, so the
		// menu and the tile hold one shared setting. Types 0 to 3 run in the order of the cases
		// list.
		for(int type = 0; type < 4; ++type, menu.nextFilterType())
		{
			assertEquals(type, tile.getFilterType());
			// Each type is tried blacklisted first, which matches the default. The two switches
			// bring it back there for the next type.
			for(boolean blacklist : new boolean[] {true, false})
			{
				assertEquals(blacklist, menu.isBlackListed());
				for(int index = 0; index < 2; ++index)
				{
					// A blacklist lets in only the miss, and a whitelist only the match. With
					// blacklist true, index 0 gives false and index 1 gives true.
					boolean allowed = blacklist == (index == 1);
					assertEquals(allowed, menu.mayPlace(cases.get(type).get(index)));
					// The tile's own check for slot 0, the one automation uses, must agree with
					// the menu.
					assertEquals(allowed, tile.m_7013_(0, cases.get(type).get(index)));
				}
				menu.switchBlackListed();
			}
		}
	}

	@Test
	void handAndShiftClicksObeyTheFilterAndNeverFillTheFilterRow() throws Exception
	{
		Fixture world = new Fixture();
		FilteredChestTile tile = world.place(ChestTypes.SMALL);
		tile.getFilter().set(0, new ItemStack(Fixture.STONE));
		FilteredChestContainer menu = world.open();
		// This switches from the default blacklist to a whitelist, so only stone may go in.
		menu.switchBlackListed();
		world.player.m_150109_().m_6836_(0, new ItemStack(Fixture.DIRT, 10));
		world.player.m_150109_().m_6836_(1, new ItemStack(Fixture.STONE, 10));

		// Menu slots 36 and 37 are the player's inventory slots 0 and 1, since the chest's nine
		// slots and the 27 main slots come first. The dirt stays put and the stone moves in.
		menu.m_150399_(36, 0, ClickType.QUICK_MOVE, world.player);
		menu.m_150399_(37, 0, ClickType.QUICK_MOVE, world.player);
		assertEquals(10, world.player.m_150109_().m_8020_(0).m_41613_());
		assertEquals(10, tile.m_8020_(0).m_41613_());
		menu.m_150399_(36, 0, ClickType.PICKUP, world.player);
		// Chest slot 1 refuses the carried dirt, so it stays in hand.
		menu.m_150399_(1, 0, ClickType.PICKUP, world.player);
		assertTrue(tile.m_8020_(1).m_41619_());
		assertEquals(10, menu.m_142621_().m_41613_());

		// With inventory slots 0 and 1 now empty, the stone still lands in slot 8, the last hotbar
		// slot, so the move fills from the end. It must never drop items into the filter row,
		// which keeps only its one stone.
		menu.m_150399_(0, 0, ClickType.QUICK_MOVE, world.player);
		assertTrue(tile.m_7983_());
		assertEquals(10, world.player.m_150109_().m_8020_(8).m_41613_());
		assertEquals(1, tile.getFilter().stream().filter(stack -> !stack.m_41619_()).count());
	}

	@Test
	void automationSeesEveryItemSlotAndInsertsOnlyAllowedItems() throws Exception
	{
		Fixture world = new Fixture();
		FilteredChestTile tile = world.place(ChestTypes.NORMAL);
		// Index 27 is past a normal chest's 27 slots, so this sets the first filter slot to stone.
		tile.m_6836_(27, new ItemStack(Fixture.STONE));
		tile.switchBlackListed();
		for(Direction side : Direction.values())
			assertArrayEquals(IntStream.range(0, 27).toArray(), tile.m_7071_(side));
		IItemHandler handler = tile.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).resolve().orElseThrow();
		assertEquals(27, handler.getSlots());
		// With the whitelist holding stone, the dirt comes back whole as the remainder.
		assertEquals(5, handler.insertItem(0, new ItemStack(Fixture.DIRT, 5), false).m_41613_());
		assertTrue(handler.insertItem(0, new ItemStack(Fixture.STONE, 5), false).m_41619_());
		// Extraction is not filtered: two of the five stone come out and three remain.
		assertEquals(2, handler.extractItem(0, 2, false).m_41613_());
		assertEquals(3, tile.m_8020_(0).m_41613_());
	}

	@Test
	void savingKeepsItemsFilterAndSettings() throws Exception
	{
		Fixture world = new Fixture();
		FilteredChestTile tile = world.place(ChestTypes.SMALL);
		tile.m_6836_(3, new ItemStack(Fixture.STONE, 7));
		// A small chest has nine chest slots, so 9 + 4 is filter slot 4. The marked stack checks
		// that components survive saving.
		tile.m_6836_(9 + 4, stack(Fixture.STONE, 1, (byte) 1));
		tile.switchLocked();
		tile.switchBlackListed();
		tile.nextFilterType();
		CompoundTag saved = tile.m_187480_();

		// A fresh tile of the same type reads the tag, so only the saved data can carry the state
		// over.
		FilteredChestTile loaded = ChestTypes.SMALL.createTile(world.pos, tile.m_58900_());
		loaded.m_142466_(saved);
		assertEquals(7, loaded.m_8020_(3).m_41613_());
		assertTrue(ItemStack.m_150942_(stack(Fixture.STONE, 1, (byte) 1), loaded.getFilter().get(4)));
		assertTrue(!loaded.isBlackListed() && loaded.isFilterLocked() && loaded.getFilterType() == 1);
		// Loading an empty tag must clear the filter row instead of keeping the earlier filter.
		loaded.m_142466_(new CompoundTag());
		assertTrue(loaded.getFilter().stream().allMatch(ItemStack::m_41619_));
	}

	@Test
	void replacingTheChestDropsItsItemsButATurnKeepsThem() throws Exception
	{
		Fixture world = new Fixture();
		FilteredChestTile tile = world.place(ChestTypes.SMALL);
		tile.m_6836_(0, new ItemStack(Fixture.STONE, 7));
		tile.m_6836_(9, new ItemStack(Fixture.DIRT));
		// Setting a rotated state of the same block keeps the block entity, so its items stay and
		// nothing drops.
		world.level.m_7731_(world.pos, world.level.m_8055_(world.pos).m_60717_(Rotation.CLOCKWISE_90), 3);
		assertSame(tile, world.level.m_7702_(world.pos));
		assertEquals(7, tile.m_8020_(0).m_41613_());
		assertTrue(world.level.drops.isEmpty());

		// Replacing the chest with air removes the tile. Only the stone in the chest slots drops,
		// not the dirt in filter slot 9.
		world.level.m_7731_(world.pos, Blocks.f_50016_.m_49966_(), 3);
		assertNull(world.level.m_7702_(world.pos));
		assertEquals(1, world.level.drops.size());
		assertSame(Fixture.STONE, world.level.drops.get(0).m_41720_());
		// Exactly one comparator update is recorded, at the chest's own position.
		assertEquals(List.of(world.pos), world.level.comparatorUpdates);
	}

	@Test
	void theBlockTurnsMirrorsTicksWaterAndPassesEventsToItsTile() throws Exception
	{
		Fixture world = new Fixture();
		// Placed at yaw 0 by a player who looks south, the chest faces north.
		BlockState north = world.place(ChestTypes.SMALL).m_58900_();
		FilteredChestBase block = (FilteredChestBase) north.m_60734_();
		assertEquals(Direction.EAST, north.m_60717_(Rotation.CLOCKWISE_90).m_61143_(FilteredChestBase.FACING));
		assertEquals(Direction.SOUTH, block.m_6943_(north, Mirror.LEFT_RIGHT).m_61143_(FilteredChestBase.FACING));
		// Event 1 with parameter 1 is passed on and accepted, and event 2 is not. Above the chest,
		// with no tile there, the same event gives false.
		assertTrue(block.m_8133_(north, world.level, world.pos, 1, 1));
		assertFalse(block.m_8133_(north, world.level, world.pos, 2, 0));
		assertFalse(block.m_8133_(north, world.level, world.pos.m_121945_(Direction.UP), 1, 1));

		world.level.m_7731_(world.pos.m_121945_(Direction.EAST), Blocks.f_49990_.m_49966_(), 3);
		// While the chest is dry, no water tick is scheduled when water appears beside it.
		assertTrue(world.level.ticks.stream().noneMatch(tick -> tick.type() == Fluids.f_76193_));
		world.level.m_7731_(world.pos, north.m_61124_(FilteredChestBase.WATERLOGGED, true), 3);
		assertSame(Fluids.f_76193_, world.level.m_6425_(world.pos).m_76152_());
		world.level.m_7731_(world.pos.m_121945_(Direction.WEST), Blocks.f_49990_.m_49966_(), 3);
		// Once waterlogged, a change next to the chest schedules a water tick at the chest with a
		// delay of 5.
		assertTrue(world.level.ticks.contains(new Level.Tick(world.pos, Fluids.f_76193_, 5)));
	}

	@Test
	void packetsForAMenuThatIsNotOpenAreIgnored() throws Exception
	{
		Fixture world = new Fixture();
		FilteredChestTile tile = world.place(ChestTypes.SMALL);
		// With no menu open, the server ignores the switch, and the tile keeps its default
		// blacklist.
		PacketHandler.INSTANCE.sendToServer(new BlacklistPacket());
		assertTrue(tile.isBlackListed());
		// A radius of 8 around the chest's position reaches the player standing beside it.
		var near = PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(0, 64, 2, 8d, Level.f_46428_));
		// These id 0 messages arrive while the client has no chest menu, and they must not fail
		// there.
		PacketHandler.INSTANCE.send(near, new BlacklistPacketClient(0, false));
		PacketHandler.INSTANCE.send(near, new LockPacketClient(0, false));
		PacketHandler.INSTANCE.send(near, new FilterTypePacketClient(0, (byte) 0));

		FilteredChestContainer menu = world.open();
		// An id one past the open menu's must not be applied, so the client menu stays
		// blacklisted.
		PacketHandler.INSTANCE.send(near, new BlacklistPacketClient(menu.f_38840_ + 1, false));
		assertTrue(Fixture.client().isBlackListed());
	}
}

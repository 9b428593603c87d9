/*
 * Tests what loading the mod sets up. The first test covers the network channel, its version, and
 * its six message types in registration order. The second covers, for each chest type, a block,
 * item, menu type and block entity type under the type's lower-case name. The first test also
 * sends a lock message near the chest and checks that the open client menu applies it.
 */
package alvefen;

import static org.junit.jupiter.api.Assertions.*;

import alvefen.blocks.FilteredChestBase;
import alvefen.blocks.containers.FilteredChestContainer;
import alvefen.blocks.tileentities.FilteredChestTile;
import alvefen.network.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.*;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

class LoadTest
{
	@Test
	void loadingOpensTheChannelWithItsSixMessagesInOrder() throws Exception
	{
		Fixture world = new Fixture();
		// The channel is looked up by name in the registry that loading the mod filled.
		SimpleChannel channel = NetworkRegistry.channels.get(new ResourceLocation("alvefen", "packets"));
		assertEquals("1", channel.version);
		// For each setting, a server-bound message and its client-bound answer are registered as a
		// pair, in this order.
		assertEquals(List.of(BlacklistPacket.class, BlacklistPacketClient.class, LockPacket.class, LockPacketClient.class, FilterTypePacket.class, FilterTypePacketClient.class),
				channel.messages.values().stream().map(SimpleChannel.Message::type).toList());

		world.place(ChestTypes.SMALL);
		FilteredChestContainer menu = world.open();
		var nearChest = PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(0, 64, 2, 8d, Level.f_46428_));
		// Sent to players within 8 of the chest and carrying the open menu's own id, so the client
		// menu applies it.
		channel.send(nearChest, new LockPacketClient(menu.f_38840_, true));
		assertTrue(Fixture.client().isLocked());
	}

	@Test
	void eachChestTypeRegistersItsBlockItemMenuAndBlockEntityUnderItsName() throws Exception
	{
		new Fixture();
		for(ChestTypes type : ChestTypes.values())
		{
			ResourceLocation name = new ResourceLocation("alvefen", type.name().toLowerCase());
			Block block = ForgeRegistries.BLOCKS.getValue(name);
			assertSame(type, ((FilteredChestBase) block).getType());
			Item item = ForgeRegistries.ITEMS.getValue(name);
			// The item and the block share a description id, so the item shows the block's name.
			assertEquals(block.m_7705_(), item.m_5524_());
			// Every chest item sits in the same creative tab as the test's TORCH.
			assertSame(CreativeModeTab.f_40750_, item.m_41471_());
			assertSame(type.getContainer(), ForgeRegistries.MENU_TYPES.getValue(name));
			var tile = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(name).m_155264_(BlockPos.f_121853_, block.m_49966_());
			// Each block entity type builds a tile sized to rows times columns, which counts the
			// chest slots without the filter row.
			assertEquals(type.getRows() * type.getColumns(), ((FilteredChestTile) tile).m_6643_());
		}
		// small() must build the tile of the small chest type.
		assertSame(ChestTypes.SMALL, FilteredChestTile.small().getChestType());
	}
}

/*
 * Tests the client side of the chests: the screen's buttons and labels, the lid animation and its
 * turn by facing, the item renderer, the Quark hook, and the textures and names the resources must
 * hold. Each test reads back what the client classes record, such as the bound shader texture, the
 * drawn parts with their turns, and the screen's widgets.
 */
package alvefen;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.*;

import alvefen.blocks.FilteredChestBase;
import alvefen.blocks.containers.FilteredChestContainer;
import alvefen.blocks.tileentities.FilteredChestTile;
import alvefen.client.gui.FilteredChestGui;
import alvefen.client.tilerenderer.ChestsAtlases;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import vazkii.quark.base.handler.GeneralConfig;

class ClientTest
{
	/**
	 * Reads a file under /assets/alvefen/ from the test classpath. ISO-8859-1 turns each byte into
	 * one char, which is enough for searching the text for keys.
	 */
	private static String resource(String path) throws Exception
	{
		return new String(ClientTest.class.getResourceAsStream("/assets/alvefen/" + path).readAllBytes(), StandardCharsets.ISO_8859_1);
	}

	@Test
	void screenButtonsSwitchModeLockAndFilterTypeForServerAndClient() throws Exception
	{
		Fixture world = new Fixture();
		FilteredChestTile tile = world.place(ChestTypes.LARGE);
		FilteredChestContainer server = world.open();
		FilteredChestGui screen = (FilteredChestGui) Minecraft.m_91087_().f_91080_;
		List<Button> buttons = screen.f_169369_.stream().map(Button.class::cast).toList();
		// Centred in the 427 by 240 window: 11 columns make the image 212 wide, 6 rows 254 high.
		assertEquals((427 - 212) / 2 - 84, buttons.get(0).f_93620_);
		// The 254-pixel image is taller than the 240-pixel window, so its top, and the mode button
		// with it, is at (240 - 254) / 2 = -7.
		assertEquals((240 - 254) / 2, buttons.get(0).f_93621_);
		// The buttons only send packets. The asserts show that the server applied them and the
		// client heard back before the presses return.
		buttons.get(0).m_5691_();
		buttons.get(1).m_5691_();
		assertTrue(!tile.isBlackListed() && !server.isBlackListed() && !Fixture.client().isBlackListed());
		assertTrue(tile.isFilterLocked() && server.isLocked() && Fixture.client().isLocked());
		String lang = resource("lang/en_us.json");
		// Four presses walk the types on from 0 and wrap back to items after mods.
		for(String filter : List.of("components", "tags", "mods", "items"))
		{
			buttons.get(2).m_5691_();
			assertEquals(tile.getFilterType(), Fixture.client().getFilterType());
			// Labels only change when the screen renders, because rendering reads the menu again.
			screen.m_6305_(new PoseStack(), 0, 0, 0.0F);
			assertEquals(List.of("gui.alvefen.whitelist", "gui.alvefen.locked", "gui.alvefen.filter." + filter),
					buttons.stream().map(button -> button.m_6035_().getString()).toList());
			// Every label key must appear in quotes in the English language file.
			buttons.forEach(button -> assertTrue(lang.contains('"' + button.m_6035_().getString() + '"')));
		}
		// The background binds the large chest type's own gui texture.
		assertEquals(ChestTypes.LARGE.getGui(), RenderSystem.shaderTexture);
	}

	@Test
	void theClientTickerEasesTheLidOpenAndTheRendererTurnsItByFacing() throws Exception
	{
		new Fixture();
		ClientLevel level = new ClientLevel();
		BlockPos pos = new BlockPos(3, 64, 3);
		BlockState state = ForgeRegistries.BLOCKS.getValue(ChestTypes.MEDIUM.registryName()).m_49966_().m_61124_(FilteredChestBase.FACING, Direction.EAST);
		level.m_7731_(pos, state, 3);
		// Event 1, 1 is the event the block accepts, and here it starts the lid opening that the
		// ticks then advance.
		level.m_7696_(pos, state.m_60734_(), 1, 1);
		// Five ticks bring the lid to the half-open point that the expected angle below assumes.
		for(int tick = 0; tick < 5; ++tick)
			level.m_46463_();
		VertexConsumer consumer = new VertexConsumer();
		RenderType[] type = new RenderType[1];
		// The buffer source records the render type it was asked for and hands back the same
		// consumer every time.
		Minecraft.m_91087_().m_167982_().m_112267_(level.m_7702_(pos), 1.0F, new PoseStack(), renderType -> {
			type[0] = renderType;
			return consumer;
		});
		// The chest is drawn from the atlas that ClientProxy stitches the chest sprites into.
		assertEquals(Sheets.f_110740_, type[0].texture());
		assertEquals(ChestsAtlases.getMaterial(ChestTypes.MEDIUM).m_119203_(), consumer.sprite);
		// Half open eases to 1 - 0.5^3 of a quarter turn; facing east turns the chest by -270 degrees.
		float lid = -0.875F * (float) Math.PI / 2.0F;
		// The parts come as lid, lock and bottom. The lock turns with the lid, and the bottom
		// stays flat.
		assertEquals(List.of(new VertexConsumer.Drawn("lid", lid, -270), new VertexConsumer.Drawn("lock", lid, -270), new VertexConsumer.Drawn("bottom", 0, -270)), consumer.drawn);
	}

	@Test
	void theChestItemDrawsTheBlockEntityKeptForItsType() throws Exception
	{
		new Fixture();
		IClientItemExtensions[] extensions = new IClientItemExtensions[1];
		// initializeClient hands its extension to the consumer, and the array catches it for use
		// outside the lambda.
		Fixture.chest(ChestTypes.HUGE).initializeClient(extension -> extensions[0] = extension);
		VertexConsumer consumer = new VertexConsumer();
		extensions[0].getCustomRenderer().m_108829_(new ItemStack(Fixture.chest(ChestTypes.HUGE)), ItemTransforms.TransformType.GUI, new PoseStack(), renderType -> consumer, 0, 0);
		assertEquals(ChestsAtlases.getMaterial(ChestTypes.HUGE).m_119203_(), consumer.sprite);
		// Three parts, as for a placed chest, so the whole chest model is drawn for the item.
		assertEquals(3, consumer.drawn.size());
	}

	@Test
	void quarkAllowsTheScreenOnlyWhenItIsLoaded() throws Exception
	{
		var bus = ModLoader.load(AlveFen.class);
		// Without quark in the mod list, setup must leave Quark's allowed screens alone.
		bus.post(new FMLClientSetupEvent());
		assertFalse(GeneralConfig.STATIC_ALLOWED_SCREENS.contains(FilteredChestGui.class.getName()));
		// Adding the id makes ModList report Quark as loaded, so the next setup runs Quark.setup.
		ModList.get().mods.add("quark");
		bus.post(new FMLClientSetupEvent());
		// The id is removed before the assert, so a failed check still leaves the shared mod list
		// without Quark.
		ModList.get().mods.remove("quark");
		assertTrue(GeneralConfig.STATIC_ALLOWED_SCREENS.contains(FilteredChestGui.class.getName()));
	}

	@Test
	void everyTextureAndNameTheClientShowsIsInTheResources() throws Exception
	{
		new Fixture();
		List<TextureAtlas> atlases = Minecraft.m_91087_().atlases;
		for(ChestTypes type : ChestTypes.values())
		{
			var sprite = ChestsAtlases.getMaterial(type).m_119203_();
			// The only atlas is the chest sheet. Finding the sprite there shows that the stitch
			// handler ran during loading.
			assertTrue(atlases.get(0).sprites.contains(sprite));
			assertNotNull(resource("textures/" + sprite.m_135815_() + ".png"));
			// The gui location already holds the full path with its extension, unlike the
			// sprite's, which needs textures/ and .png added.
			assertNotNull(resource(type.getGui().m_135815_()));
			assertTrue(resource("lang/en_us.json").contains(ForgeRegistries.BLOCKS.getValue(type.registryName()).m_7705_()));
			// An item model built on builtin/entity leaves the item's look to the custom renderer.
			assertTrue(resource("models/item/" + type + ".json").contains("builtin/entity"));
		}
	}
}

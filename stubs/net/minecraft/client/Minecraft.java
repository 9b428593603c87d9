// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureAtlas;

public class Minecraft
{
	private static final Minecraft INSTANCE = new Minecraft();

	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	private final EntityModelSet models = new EntityModelSet();
	private final BlockEntityRenderDispatcher blockEntityRenderer = new BlockEntityRenderDispatcher(models);
	public final List<TextureAtlas> atlases = List.of(new TextureAtlas(Sheets.f_110740_));

	public static Minecraft m_91087_() { return INSTANCE; }

	public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderer; }

	public EntityModelSet m_167973_() { return models; }

	/**
	 * Shows the screen in a window of 427 by 240 scaled pixels.
	 */
	public void m_91152_(Screen screen)
	{
		// Unlike Minecraft, which calls removed() on the screen being replaced, this stub just
		// overwrites it.
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, 427, 240);
	}
}

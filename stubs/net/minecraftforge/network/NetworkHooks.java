// Stand-in for Forge's NetworkHooks.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.*;

public class NetworkHooks
{
	public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData)
	{
		if (player.f_36096_ != player.f_36095_)
			player.m_6915_();
		int id = player.m_9217_();
		AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
		if (menu == null)
			return;
		// No size cap on the extra data, unlike Forge, which rejects an oversized buffer.
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		extraData.accept(buffer);
		// Only sets the open menu, where Forge also calls initMenu and posts a container-open
		// event.
		player.f_36096_ = menu;
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		// Opens the client screen directly in this process instead of sending a packet; a menu
		// type with no screen factory opens nothing.
		if (client != null && client.server == player)
			openOnClient(menu.m_6772_(), id, client, buffer, provider.m_5446_());
	}

	private static <T extends AbstractContainerMenu> void openOnClient(MenuType<T> type, int id, LocalPlayer client, FriendlyByteBuf buffer, Component title)
	{
		MenuScreens.getScreenFactory(type).ifPresent(factory -> {
			T menu = type.create(id, client.m_150109_(), buffer);
			client.f_36096_ = menu;
			Minecraft.m_91087_().m_91152_(factory.m_96214_(menu, client.m_150109_(), title));
		});
	}
}

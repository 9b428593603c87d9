// Stand-in for the game's start: loads the mod, then a player places a small chest and right-clicks it.
package net.minecraft.client.main;

import alvefen.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main
{
	/**
	 * Unlike the game's own entry point, this ignores its arguments and opens no window: it loads
	 * the mod, checks that each chest type is in all four registries, then places and right-clicks
	 * a small chest and prints which menu and screen opened and how its slots split.
	 */
	public static void main(String[] args) throws Exception
	{
		ModLoader.load(AlveFen.class);
		for (ChestTypes type : ChestTypes.values())
		{
			ResourceLocation name = type.registryName();
			boolean all = ForgeRegistries.BLOCKS.getValue(name) != null && ForgeRegistries.ITEMS.getValue(name) != null
					&& ForgeRegistries.MENU_TYPES.getValue(name) != null && ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(name) != null;
			System.out.println(name + (all ? " registered as block, item, menu type and block entity type, " : " missing from a registry, ") + type.getSize() + " slots");
		}
		ServerPlayer player = join(new ServerLevel());
		BlockPos pos = new BlockPos(0, 64, 2);
		place(player, new ItemStack(ForgeRegistries.ITEMS.getValue(ChestTypes.SMALL.registryName())), pos);
		InteractionResult result = use(player, pos);
		AbstractContainerMenu menu = player.f_36096_;
		long inventory = menu.f_38839_.stream().filter(slot -> slot.f_40218_ instanceof Inventory).count();
		long chest = menu.f_38839_.stream().filter(slot -> !(slot.f_40218_ instanceof Inventory) && slot.getSlotIndex() < ChestTypes.SMALL.getSize()).count();
		System.out.println("small chest right-clicked: " + result + ", " + menu.getClass().getSimpleName() + " opened with " + chest + " chest, "
				+ inventory + " player and " + (menu.f_38839_.size() - chest - inventory) + " filter slots; the client shows "
				+ Minecraft.m_91087_().f_91080_.getClass().getSimpleName());
	}

	public static ServerPlayer join(ServerLevel level)
	{
		ServerPlayer player = new ServerPlayer(level);
		Minecraft.m_91087_().f_91073_ = new ClientLevel();
		Minecraft.m_91087_().f_91074_ = new LocalPlayer(Minecraft.m_91087_().f_91073_, player);
		return player;
	}

	/**
	 * The player clicks the top of the block below with the block item.
	 */
	public static InteractionResult place(ServerPlayer player, ItemStack stack, BlockPos pos)
	{
		BlockPos below = pos.m_121945_(Direction.DOWN);
		return ((BlockItem) stack.m_41720_()).m_40576_(new BlockPlaceContext(player.f_19853_, player, InteractionHand.MAIN_HAND, stack,
				new BlockHitResult(new Vec3(pos.x() + 0.5, pos.y(), pos.z() + 0.5), Direction.UP, below, false)));
	}

	public static InteractionResult use(ServerPlayer player, BlockPos pos)
	{
		return player.f_19853_.m_8055_(pos).m_60664_(player.f_19853_, player, InteractionHand.MAIN_HAND,
				new BlockHitResult(new Vec3(pos.x() + 0.5, pos.y() + 1, pos.z() + 0.5), Direction.UP, pos, false));
	}
}

// Stand-in for Minecraft's ContainerHelper.
package net.minecraft.world;

import java.util.List;

import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper
{
	public static ItemStack m_18969_(List<ItemStack> stacks, int slot, int count)
	{
		return slot >= 0 && slot < stacks.size() && count > 0 ? stacks.get(slot).m_41620_(count) : ItemStack.f_41583_;
	}

	public static ItemStack m_18966_(List<ItemStack> stacks, int slot)
	{
		return slot >= 0 && slot < stacks.size() ? stacks.set(slot, ItemStack.f_41583_) : ItemStack.f_41583_;
	}

	public static CompoundTag m_18973_(CompoundTag tag, List<ItemStack> stacks)
	{
		ListTag list = new ListTag();
		for (int slot = 0; slot < stacks.size(); ++slot)
		{
			if (!stacks.get(slot).m_41619_())
			{
				CompoundTag entry = new CompoundTag();
				entry.m_128344_("Slot", (byte) slot);
				list.add(stacks.get(slot).m_41739_(entry));
			}
		}
		tag.m_128365_("Items", list);
		return tag;
	}

	public static void m_18980_(CompoundTag tag, List<ItemStack> stacks)
	{
		ListTag list = tag.m_128437_("Items", 10);
		for (int index = 0; index < list.size(); ++index)
		{
			CompoundTag entry = list.m_128728_(index);
			int slot = entry.m_128445_("Slot") & 255;
			if (slot < stacks.size())
				stacks.set(slot, ItemStack.m_41712_(entry));
		}
	}
}

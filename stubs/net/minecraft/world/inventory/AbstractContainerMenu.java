// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu
{
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	public final int f_38840_;
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.f_41583_;

	protected AbstractContainerMenu(MenuType<?> menuType, int id)
	{
		this.menuType = menuType;
		f_38840_ = id;
	}

	public MenuType<?> m_6772_() { return menuType; }

	protected static void m_38869_(Container container, int size)
	{
		if (container.m_6643_() < size)
			throw new IllegalArgumentException("Container too small");
	}

	protected Slot m_38897_(Slot slot)
	{
		slot.f_40219_ = f_38839_.size();
		f_38839_.add(slot);
		return slot;
	}

	public ItemStack m_142621_() { return carried; }

	public void m_142503_(ItemStack stack) { carried = stack; }

	public abstract ItemStack m_7648_(Player player, int index);

	public abstract boolean m_6875_(Player player);

	public boolean m_5882_(ItemStack stack, Slot slot) { return true; }

	/**
	 * The carried stack is discarded; Minecraft returns it to the inventory or drops it.
	 */
	public void m_6877_(Player player) { carried = ItemStack.f_41583_; }

	public void m_150399_(int index, int button, ClickType type, Player player)
	{
		// Clicks outside any slot do nothing; Minecraft drops the carried stack for them.
		if (index < 0)
			return;
		Slot slot = f_38839_.get(index);
		if (type == ClickType.QUICK_MOVE)
		{
			// Moves again while the slot still holds what was moved, as long as something moves.
			ItemStack moved = m_7648_(player, index);
			while (!moved.m_41619_() && slot.m_7993_().m_41720_() == moved.m_41720_())
				moved = m_7648_(player, index);
		}
		else if (type == ClickType.PICKUP)
		{
			ItemStack held = slot.m_7993_();
			if (held.m_41619_())
			{
				if (!carried.m_41619_() && slot.m_5857_(carried))
					slot.m_5852_(carried.m_41620_(Math.min(button == 0 ? carried.m_41613_() : 1, slot.m_5866_(carried))));
			}
			else if (slot.m_8010_(player))
			{
				if (carried.m_41619_())
					carried = slot.m_6201_(button == 0 ? held.m_41613_() : (held.m_41613_() + 1) / 2);
				else if (slot.m_5857_(carried) && ItemStack.m_150942_(held, carried))
				{
					int count = Math.min(button == 0 ? carried.m_41613_() : 1, slot.m_5866_(carried) - held.m_41613_());
					carried.m_41774_(Math.max(count, 0));
					held.m_41769_(Math.max(count, 0));
					slot.m_6654_();
				}
			}
		}
	}

	/**
	 * Merges onto stacks of the same item first, then fills empty slots that take the stack.
	 */
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean moved = false;
		for (int pass = 0; pass < 2; ++pass)
		{
			for (int step = 0; step < end - start && !stack.m_41619_(); ++step)
			{
				Slot slot = f_38839_.get(reverse ? end - 1 - step : start + step);
				ItemStack held = slot.m_7993_();
				int room = slot.m_5866_(stack) - held.m_41613_();
				if (pass == 0 && !held.m_41619_() && ItemStack.m_150942_(stack, held) && room > 0)
				{
					int count = Math.min(room, stack.m_41613_());
					held.m_41769_(count);
					stack.m_41774_(count);
					slot.m_6654_();
					moved = true;
				}
				else if (pass == 1 && held.m_41619_() && slot.m_5857_(stack))
				{
					slot.m_5852_(stack.m_41620_(Math.min(room, stack.m_41613_())));
					moved = true;
				}
			}
		}
		return moved;
	}
}

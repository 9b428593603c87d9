// Stand-in for Forge's InvWrapper.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class InvWrapper implements IItemHandlerModifiable
{
	private final Container inventory;

	public InvWrapper(Container inventory) { this.inventory = inventory; }

	public int getSlots() { return inventory.m_6643_(); }

	public ItemStack getStackInSlot(int slot) { return inventory.m_8020_(slot); }

	public void setStackInSlot(int slot, ItemStack stack) { inventory.m_6836_(slot, stack); }

	/**
	 * Returns what is left over.
	 */
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
	{
		ItemStack held = inventory.m_8020_(slot);
		if (stack.m_41619_() || !inventory.m_7013_(slot, stack) || !held.m_41619_() && !ItemStack.m_150942_(held, stack))
			return stack;
		int moved = Math.min(stack.m_41613_(), Math.min(stack.m_41741_(), inventory.m_6893_()) - held.m_41613_());
		if (moved <= 0)
			return stack;
		if (!simulate)
		{
			ItemStack placed = stack.m_41777_();
			placed.m_41764_(held.m_41613_() + moved);
			inventory.m_6836_(slot, placed);
			inventory.m_6596_();
		}
		ItemStack rest = stack.m_41777_();
		rest.m_41774_(moved);
		return rest.m_41619_() ? ItemStack.f_41583_ : rest;
	}

	public ItemStack extractItem(int slot, int amount, boolean simulate)
	{
		ItemStack held = inventory.m_8020_(slot);
		if (simulate)
			return held.m_41777_().m_41620_(amount);
		ItemStack taken = inventory.m_7407_(slot, amount);
		inventory.m_6596_();
		return taken;
	}
}

// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity
{
	private final Inventory inventory = new Inventory(this);
	/**
	 * Unlike Minecraft's inventory menu, this one has no slots and a shift-click moves nothing.
	 */
	public final AbstractContainerMenu f_36095_ = new AbstractContainerMenu(null, 0)
	{
		public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

		public boolean m_6875_(Player player) { return true; }
	};
	public AbstractContainerMenu f_36096_ = f_36095_;

	public Player(Level level)
	{
		super(level);
		level.m_6907_().add(this);
	}

	public Inventory m_150109_() { return inventory; }

	public boolean m_5833_() { return false; }

	public void m_6915_() { f_36096_ = f_36095_; }
}

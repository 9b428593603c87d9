// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack
{
	public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);

	private final Item item;
	private int count;
	private CompoundTag tag;

	public ItemStack(Item item) { this(item, 1); }

	public ItemStack(Item item, int count)
	{
		this.item = item;
		this.count = count;
	}

	public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

	public boolean m_41619_() { return item == Items.f_41852_ || count <= 0; }

	public int m_41613_() { return m_41619_() ? 0 : count; }

	public void m_41764_(int count) { this.count = count; }

	public void m_41769_(int count) { this.count += count; }

	public void m_41774_(int count) { this.count -= count; }

	public int m_41741_() { return item.m_41459_(); }

	public ItemStack m_41777_()
	{
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		copy.tag = tag == null ? null : tag.m_6426_();
		return copy;
	}

	public ItemStack m_41620_(int amount)
	{
		ItemStack part = m_41777_();
		if (!part.m_41619_())
		{
			part.count = Math.min(amount, count);
			count -= part.count;
		}
		return part;
	}

	public CompoundTag m_41784_()
	{
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public boolean m_41788_() { return tag != null && tag.m_128469_("display").m_128441_("Name"); }

	/**
	 * Reads the stored name back as literal text, where Minecraft parses it as JSON.
	 */
	public Component m_41786_()
	{
		return m_41788_() ? Component.m_237113_(tag.m_128469_("display").m_128461_("Name")) : Component.m_237115_(item.m_5524_());
	}

	/**
	 * Stores only the plain text of the name, so any styling is lost; Minecraft stores the whole
	 * component as JSON.
	 */
	public ItemStack m_41714_(Component name)
	{
		CompoundTag display = m_41784_().m_128469_("display");
		display.m_128359_("Name", name.getString());
		tag.m_128365_("display", display);
		return this;
	}

	public Stream<TagKey<Item>> m_204131_() { return ForgeRegistries.ITEMS.tagsOf(m_41720_()); }

	public static boolean m_41658_(ItemStack first, ItemStack second)
	{
		if (first.m_41619_() || second.m_41619_())
			return first.m_41619_() && second.m_41619_();
		return Objects.equals(first.tag, second.tag);
	}

	public static boolean m_150942_(ItemStack first, ItemStack second)
	{
		return first.m_41720_() == second.m_41720_() && m_41658_(first, second);
	}

	public CompoundTag m_41739_(CompoundTag tag)
	{
		tag.m_128359_("id", ForgeRegistries.ITEMS.getKey(m_41720_()).toString());
		tag.m_128344_("Count", (byte) count);
		if (this.tag != null)
			tag.m_128365_("tag", this.tag.m_6426_());
		return tag;
	}

	public static ItemStack m_41712_(CompoundTag tag)
	{
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id")));
		if (item == null)
			return f_41583_;
		ItemStack stack = new ItemStack(item, tag.m_128445_("Count"));
		if (tag.m_128441_("tag"))
			stack.tag = tag.m_128469_("tag").m_6426_();
		return stack;
	}
}

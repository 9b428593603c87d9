// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft's Button, it draws nothing and has no active flag.
 */
public class Button
{
	public int f_93620_, f_93621_;
	protected int f_93618_, f_93619_;
	private Component message;
	private final OnPress onPress;

	public Button(int x, int y, int width, int height, Component message, OnPress onPress)
	{
		f_93620_ = x;
		f_93621_ = y;
		f_93618_ = width;
		f_93619_ = height;
		this.message = message;
		this.onPress = onPress;
	}

	public void m_5691_() { onPress.m_93750_(this); }

	public void m_93666_(Component message) { this.message = message; }

	public Component m_6035_() { return message; }

	public interface OnPress
	{
		void m_93750_(Button button);
	}
}

// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Screen
{
	protected final Component f_96539_;
	protected Minecraft f_96541_;
	public int f_96543_, f_96544_;
	public final List<Object> f_169369_ = new ArrayList<>();

	protected Screen(Component title) { f_96539_ = title; }

	public void m_6575_(Minecraft minecraft, int width, int height)
	{
		f_96541_ = minecraft;
		f_96543_ = width;
		f_96544_ = height;
		f_169369_.clear();
		m_7856_();
	}

	protected void m_7856_() {}

	protected <T> T m_142416_(T widget)
	{
		f_169369_.add(widget);
		return widget;
	}

	/**
	 * Draws nothing in this stub; Minecraft's Screen renders each added widget here.
	 */
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {}

	public void m_7333_(PoseStack poseStack) {}

	public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
}

// Stand-in for Minecraft's Sheets.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class Sheets
{
	public static final ResourceLocation f_110740_ = new ResourceLocation("textures/atlas/chest.png");
}

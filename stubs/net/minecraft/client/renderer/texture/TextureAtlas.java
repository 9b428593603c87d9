// Stand-in for Minecraft's TextureAtlas.
package net.minecraft.client.renderer.texture;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas
{
	public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");

	private final ResourceLocation location;
	public final Set<ResourceLocation> sprites = new HashSet<>();

	public TextureAtlas(ResourceLocation location) { this.location = location; }

	public ResourceLocation m_118330_() { return location; }
}

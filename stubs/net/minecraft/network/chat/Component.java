// Stand-in for Minecraft's Component; no language is loaded, so a translation key reads as itself.
package net.minecraft.network.chat;

public record Component(String getString, boolean translatable)
{
	public static Component m_237113_(String text) { return new Component(text, false); }

	public static Component m_237115_(String key) { return new Component(key, true); }
}

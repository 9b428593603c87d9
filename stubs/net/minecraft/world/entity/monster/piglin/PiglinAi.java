// Stand-in for Minecraft's PiglinAi: no piglins live here.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.player.Player;

public class PiglinAi
{
	public static void m_34873_(Player player, boolean onlyIfSeen) {}
}

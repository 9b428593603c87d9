// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.function.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PacketDistributor<T>
{
	/**
	 * Players in the point's dimension closer to it than its radius.
	 */
	public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>((point, player) -> player.m_20193_().m_46472_().equals(point.dim)
			&& player.m_20275_(point.x, point.y, point.z) < point.r2 * point.r2);

	private final BiPredicate<T, ServerPlayer> reaches;

	private PacketDistributor(BiPredicate<T, ServerPlayer> reaches) { this.reaches = reaches; }

	public PacketTarget with(Supplier<T> input)
	{
		T value = input.get();
		return new PacketTarget(player -> reaches.test(value, player));
	}

	public record PacketTarget(Predicate<ServerPlayer> reaches) {}

	public static class TargetPoint
	{
		final double x, y, z, r2;
		final ResourceKey<Level> dim;

		public TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.r2 = r2;
			this.dim = dim;
		}
	}
}

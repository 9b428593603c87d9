// Stand-in for Minecraft's Level; it also keeps the sounds, drops, comparator updates and ticks asked of it.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public abstract class Level implements LevelAccessor
{
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));

	public final boolean f_46443_;
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> entities = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	public final List<ItemStack> drops = new ArrayList<>();
	public final List<BlockPos> comparatorUpdates = new ArrayList<>();
	public final List<Tick> ticks = new ArrayList<>();
	protected long time;

	public record Tick(BlockPos pos, Object type, long due) {}

	protected Level(boolean clientSide) { f_46443_ = clientSide; }

	public ResourceKey<Level> m_46472_() { return f_46428_; }

	public List<Player> m_6907_() { return players; }

	public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

	public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

	public BlockEntity m_7702_(BlockPos pos) { return entities.get(pos); }

	/**
	 * The old block hears of its removal, a new entity block gets its block entity, the neighbours reshape.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags)
	{
		// The flags are ignored, no placement callback runs, and true comes back even when nothing
		// changes; Minecraft honours the flags and returns false for an unchanged state.
		BlockState old = m_8055_(pos);
		states.put(pos, state);
		old.m_60734_().m_6810_(old, this, pos, state, false);
		BlockEntity entity = m_7702_(pos);
		if (entity != null)
			entity.m_155250_(state);
		else if (state.m_60734_() instanceof EntityBlock block)
		{
			entity = block.m_142194_(pos, state);
			entity.m_142339_(this);
			entities.put(pos, entity);
		}
		for (Direction side : Direction.values())
		{
			BlockPos next = pos.m_121945_(side);
			BlockState neighbour = m_8055_(next);
			BlockState shaped = neighbour.m_60728_(side.m_122424_(), state, this, next, pos);
			if (!shaped.equals(neighbour))
				m_7731_(next, shaped, flags);
		}
		return true;
	}

	public void m_46747_(BlockPos pos)
	{
		BlockEntity entity = entities.remove(pos);
		if (entity != null)
			entity.m_7651_();
	}

	public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch)
	{
		sounds.add(sound);
	}

	public void m_7696_(BlockPos pos, Block block, int id, int param)
	{
		BlockState state = m_8055_(pos);
		if (state.m_60713_(block))
			block.m_8133_(state, this, pos, id, param);
	}

	public void m_46717_(BlockPos pos, Block block) { comparatorUpdates.add(pos); }

	public void m_186469_(BlockPos pos, Fluid fluid, int delay) { ticks.add(new Tick(pos, fluid, time + delay)); }

	public void m_186460_(BlockPos pos, Block block, int delay) { ticks.add(new Tick(pos, block, time + delay)); }

	/**
	 * Runs each block entity's ticker, as its block hands it out for this side.
	 */
	public void m_46463_() { List.copyOf(entities.values()).forEach(this::tickEntity); }

	private <T extends BlockEntity> void tickEntity(T entity)
	{
		BlockState state = entity.m_58900_();
		BlockEntityTicker<T> ticker = ((EntityBlock) state.m_60734_()).m_142354_(this, state, (BlockEntityType<T>) entity.m_58903_());
		if (ticker != null)
			ticker.m_155252_(this, entity.m_58899_(), state, entity);
	}
}

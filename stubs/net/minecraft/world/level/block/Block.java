// Stand-in for Minecraft's Block, with BlockBehaviour folded in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Block
{
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultState;

	public Block(Properties properties)
	{
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		m_7926_(builder);
		f_49792_ = builder.m_61101_();
		defaultState = f_49792_.m_61090_();
	}

	protected static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		return new VoxelShape(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

	protected final void m_49959_(BlockState state) { defaultState = state; }

	public final BlockState m_49966_() { return defaultState; }

	public String m_7705_()
	{
		ResourceLocation name = ForgeRegistries.BLOCKS.getKey(this);
		return "block." + name.m_135827_() + "." + name.m_135815_();
	}

	public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

	public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

	public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_49796_(0, 0, 0, 16, 16, 16); }

	public BlockState m_7417_(BlockState state, Direction side, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return state; }

	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving)
	{
		if (state.m_60734_() instanceof EntityBlock && !state.m_60713_(newState.m_60734_()))
			level.m_46747_(pos);
	}

	public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }

	public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; }

	public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }

	public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

	public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

	public static class Properties
	{
		/**
		 * The material is ignored here; Minecraft keeps it.
		 */
		public static Properties m_60939_(Material material) { return new Properties(); }

		/**
		 * The strength is dropped here, where Minecraft stores it as destroy time and explosion
		 * resistance.
		 */
		public Properties m_60978_(float strength) { return this; }

		/**
		 * The sound type is dropped here, unlike Minecraft.
		 */
		public Properties m_60918_(SoundType sound) { return this; }
	}
}

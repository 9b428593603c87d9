/*
 * Chest block used for every chest type. It stores its ChestTypes value, takes its registry name
 * from that value, and creates a FilteredChestTile whose block entity type is looked up through
 * the same value. Block state carries FACING and WATERLOGGED. Drops, naming, random ticks, block
 * events and menu opening all reach the tile at pos through m_7702_. Opening the screen writes the
 * tile's blacklist flag, filter lock and filter type into the buffer handed to the menu factory in
 * ChestEntry.
 */
package alvefen.blocks;

import alvefen.ChestTypes;
import alvefen.blocks.tileentities.FilteredChestTile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class FilteredChestBase extends Block implements EntityBlock, SimpleWaterloggedBlock
{
    /**
     * Selects the registry name, the tile type and the ticker type; there is one block instance
     * per type.
     */
    private final ChestTypes type;
    
    public ResourceLocation getRegistryName()
    {
    	return type.registryName();
    }
    
    public ChestTypes getType()
    {
    	return type;
    }

    public final static DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public final static BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Built with m_49796_(1,0,1,15,14,15) and returned by m_5940_ whatever the state or facing.
     */
    protected static final VoxelShape AABB = m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 14.0D, 15.0D);

    public FilteredChestBase(Properties props, ChestTypes type)
    {
    	super(props);
    	this.type = type;
    	// The default state faces NORTH and is not waterlogged; both properties come from the
    	// definition built in m_7926_.
    	this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }
    
    public FilteredChestBase(ChestTypes type){ this(Properties.m_60939_(Material.f_76320_).m_60978_(2.5F).m_60918_(SoundType.f_56736_), type); }

    @Override
    public RenderShape m_7514_(BlockState state){ return RenderShape.ENTITYBLOCK_ANIMATED; }

    @Override
    public FluidState m_5888_(BlockState state) { return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state); }
    
    @Override
    public boolean m_8133_(BlockState blockState, Level world, BlockPos pos, int eventID, int eventParam)
    { 
        BlockEntity tileEntity = world.m_7702_(pos);
        // Forwards the block event to the tile at pos; with no tile there it returns false.
        return tileEntity == null ? false : tileEntity.m_7531_(eventID, eventParam);
    }
    
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state){ return new FilteredChestTile(type.getTile(), type, pos, state); }

    @Override
    public VoxelShape m_5940_(BlockState blockState, BlockGetter worldIn, BlockPos pos, CollisionContext context) { return AABB; }
    
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState newState, LevelAccessor world, BlockPos pos, BlockPos newPos)
    {
		// When waterlogged, schedules a tick for fluid f_76193_ at pos using its m_6718_ delay;
		// the state is always returned unchanged.
		if (state.m_61143_(WATERLOGGED))
		{
			world.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		
		return state;
	}
	
    @Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving)
	{
		// Skipped when state.m_60713_ holds for newState's block, so the tile and its items are
		// kept in that case.
		if (!state.m_60713_(newState.m_60734_()))
		{
			BlockEntity tileEntity = world.m_7702_(pos);
			if (tileEntity instanceof FilteredChestTile)
			{
				// The items are dropped before super.m_6810_, which runs last, so the tile can
				// still be read here.
				Containers.m_19010_(world, pos, ((FilteredChestTile)tileEntity).getItems());
				world.m_46717_(pos, this);
			}

			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}
    
    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity player, ItemStack stack)
    {
        if (stack.m_41788_())
        {
            BlockEntity tileEntity = world.m_7702_(pos);
            if (tileEntity instanceof FilteredChestTile)
            {
                ((FilteredChestTile)tileEntity).m_58638_(stack.m_41786_());
            }
        }
    }
    
    @Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult trace)
    {
		// When f_46443_ is true, returns SUCCESS without touching the tile. The other branch casts
		// player to ServerPlayer, so it must only run with a server player.
		if (world.f_46443_)
		{
			return InteractionResult.SUCCESS;
		}
		else
		{
			// With no tile at pos this is null and no screen opens, but CONSUME is still returned.
			MenuProvider containerProvider = m_7246_(state, world, pos);
			if (containerProvider != null)
			{
				// Assumes the tile at pos is a FilteredChestTile, since a non-null provider came
				// from the same position.
				FilteredChestTile tile = (FilteredChestTile) world.m_7702_(pos);
				// Writes two booleans and then a byte, in the order blacklist flag, filter lock,
				// filter type. Whatever reads this buffer must read them in that same order.
				NetworkHooks.openScreen((ServerPlayer)player, containerProvider, buf -> {
					buf.writeBoolean(tile.isBlackListed());
					buf.writeBoolean(tile.isFilterLocked());
					buf.writeByte(tile.getFilterType());
				});
				PiglinAi.m_34873_(player, true);
			}
			return InteractionResult.CONSUME;
		}
	}
    
    @Override
	public MenuProvider m_7246_(BlockState state, Level world, BlockPos pos)
    {
		// Returns the tile itself as the provider, or null when there is no tile at pos.
		return (MenuProvider)world.m_7702_(pos);
	}
    
    @Override
	public BlockState m_6843_(BlockState state, Rotation rot) { return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING))); }
	
    @Override
	public BlockState m_6943_(BlockState state, Mirror mirror) { return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING))); }
	
    @Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(FACING, WATERLOGGED); }
    
    @Override
	public BlockState m_5573_(BlockPlaceContext context)
    {
		Direction direction = context.m_8125_().m_122424_();
		FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
		// WATERLOGGED is true only when the fluid at the placement position is of type f_76193_,
		// the same fluid that m_5888_ reports for a waterlogged state.
		return this.m_49966_().m_61124_(FACING, direction).m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }
	
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand)
    {
        // Asks the tile to recheck its open state, and does nothing when the tile is missing or of
        // another class.
        BlockEntity blockEntity = level.m_7702_(pos);
        if(blockEntity instanceof FilteredChestTile)
        {
        	((FilteredChestTile)blockEntity).recheckOpen();
        }
    }
	
    // Only the client ticks the chest, to animate the lid.
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type)
    {
		// A ticker is returned only when the requested type is this chest type's own tile type;
		// for any other type createTickerHelper gives null.
		return world.f_46443_ ? createTickerHelper(type, getType().getTile(), (tickLevel, tickPos, tickState, tickEntity) -> FilteredChestTile.lidTick(tickLevel, tickPos, tickState, tickEntity)) : null;
    }

    @Nullable
	protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> listType, BlockEntityType<E> type, BlockEntityTicker<? super E> ticker)
	{
		// The unchecked cast holds because type == listType, so A and E name the same tile type.
		return type == listType ? (BlockEntityTicker<A>)ticker : null;
	}
}

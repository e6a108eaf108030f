/*
 * Block side of the fridge, with FACING, POWERED and OPEN state properties, while storage, energy
 * and the menu belong to the ElectricFridgeBlockEntity it creates for each placed block. Levels
 * with f_46443_ set get no ticker and open no menu. In other levels the block ticks through
 * ElectricFridgeBlockEntity.serverTick, and a right-click opens the block entity as the player's
 * menu.
 */
package zenmerix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

import zenmerix.registry.ModBlockEntities;

/**
 * Faces the player who places it; energy comes in through the opposite side.
 */
public class ElectricFridgeBlock extends BaseEntityBlock {
	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
	public static final BooleanProperty POWERED = BooleanProperty.m_61465_("powered");
	public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");

	public ElectricFridgeBlock(Properties properties) {
		super(properties);
		m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(POWERED, false).m_61124_(OPEN, false));
	}

	/**
	 * Placed by a player looking north, the fridge gets FACING SOUTH and this returns NORTH, the
	 * one side the tests find energy on.
	 */
	public static Direction getBackSide(BlockState state) {
		return state.m_61143_(FACING).m_122424_();
	}

	/**
	 * Setting a property that the state definition lacks throws, so the constructor's default
	 * state needs all three added here.
	 */
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, POWERED, OPEN);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The front is the opposite of the context's direction, so the back, its opposite again,
		// points where the player looked.
		return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ElectricFridgeBlockEntity(pos, state);
	}

	@Override
	@Nullable
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		return level.f_46443_ ? null : m_152132_(type, ModBlockEntities.ELECTRIC_FRIDGE.get(), ElectricFridgeBlockEntity::serverTick);
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (!level.f_46443_ && level.m_7702_(pos) instanceof ElectricFridgeBlockEntity fridge) {
			player.m_5893_(fridge);
		}
		return InteractionResult.m_19078_(level.f_46443_);
	}

	/**
	 * Drops the contents only when the block is replaced, not when POWERED or OPEN changes.
	 */
	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof ElectricFridgeBlockEntity fridge) {
			fridge.dropContents(level, pos);
		}
		// The drop has to come before this call, which removes the block entity when the block
		// itself changes.
		super.m_6810_(state, level, pos, newState, movedByPiston);
	}
}

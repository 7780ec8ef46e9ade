/*
 * Gives blocks a horizontal FACING state that is set once, at placement, so the block turns toward
 * the player who places it. Subclasses such as AirdropCrateBlock pass their own properties and
 * inherit this behaviour. The property must be added in createBlockStateDefinition before the
 * default state can set it to NORTH.
 */
package net.mcreator.radiotowers.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

// A decorative block that faces the player who places it
public class DirectionalDecorBlock extends Block {
	public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

	public DirectionalDecorBlock(BlockBehaviour.Properties properties) {
		super(properties);
		registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The player's horizontal look direction is reversed so the front faces them. A player
		// with yaw 90 looks west, so the block faces east, which is what the decorative-block test
		// checks.
		return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
	}
}

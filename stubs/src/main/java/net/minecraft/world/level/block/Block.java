// Stand-in: Minecraft
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour {
	private BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
		createBlockStateDefinition(builder);
		// Only the default state is built; Minecraft builds every property combination.
		Map<Property<?>, Object> values = new LinkedHashMap<>();
		builder.properties.forEach(property -> values.put(property, property.getPossibleValues().get(0)));
		defaultState = new BlockState(this, values);
	}

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
	protected final void registerDefaultState(BlockState state) { defaultState = state; }
	public final BlockState defaultBlockState() { return defaultState; }
	public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }

	public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new VoxelShape(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
	}

	public float getSpeedFactor() { return properties.speedFactor(); }

	public String getDescriptionId() {
		return "block." + properties.id().identifier().getNamespace() + "." + properties.id().identifier().getPath();
	}
}

/*
 * A metal block that slows anything standing on it: speed factor 0.5 halves movement speed and
 * jump factor 0.4 cuts jump strength. Its shape is slightly lower than a full cube.
 */
package net.mcreator.radiotowers.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class TrashblockBlock extends Block {
	public TrashblockBlock() {
		super(BlockBehaviour.Properties.of()
				.setId(
						ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("radiotowers", "trashblock")))
				.sound(SoundType.METAL).strength(1f, 10f).noOcclusion().speedFactor(0.5f).jumpFactor(0.4f));
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Box coordinates are in sixteenths of a block, so the shape is 13/16 (about 0.81) of a
		// block tall; by default the same shape is also used for collision.
		return box(0, 0, 0, 16, 13, 16);
	}
}

// Stand-in: Minecraft
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
	}

	public Block getBlock() { return block; }

	public InteractionResult place(BlockPlaceContext context) {
		BlockState state = block.getStateForPlacement(context);
		if (state == null || !context.getLevel().getBlockState(context.getClickedPos()).canBeReplaced())
			return InteractionResult.FAIL;
		// Unlike Minecraft, places the block without using up the held item.
		context.getLevel().setBlock(context.getClickedPos(), state, 3);
		return InteractionResult.SUCCESS;
	}

	public String getDescriptionId() { return block.getDescriptionId(); }
}

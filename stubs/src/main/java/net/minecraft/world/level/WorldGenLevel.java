// Stand-in: Minecraft
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public interface WorldGenLevel extends BlockGetter, LevelHeightAccessor {
	boolean setBlock(BlockPos pos, BlockState state, int flags);
}

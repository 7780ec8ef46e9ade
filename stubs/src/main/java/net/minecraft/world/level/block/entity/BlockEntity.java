// Stand-in: Minecraft
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public abstract class BlockEntity {
	protected final BlockPos worldPosition;
	protected Level level;
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.worldPosition = pos.immutable(); }
	public BlockPos getBlockPos() { return worldPosition; }
	public void setLevel(Level level) { this.level = level; }
	/**
	 * Does nothing here; Minecraft marks the block's chunk as needing a save.
	 */
	public void setChanged() {}
	protected void loadAdditional(ValueInput input) {}
	protected void saveAdditional(ValueOutput output) {}
	public final void loadWithComponents(ValueInput input) { loadAdditional(input); }
	public final void saveWithoutMetadata(ValueOutput output) { saveAdditional(output); }
}

// Stand-in: Minecraft
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public record BlockPlaceContext(Player getPlayer, BlockHitResult hitResult) {
	/**
	 * Always the neighbouring block, even where Minecraft replaces the clicked one.
	 */
	public BlockPos getClickedPos() { return hitResult.getBlockPos().relative(hitResult.getDirection()); }
	public Level getLevel() { return getPlayer.level(); }
	public Direction getHorizontalDirection() { return Direction.fromYRot(getPlayer.getYRot()); }
}

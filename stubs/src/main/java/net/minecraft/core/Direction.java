// Stand-in: Minecraft
package net.minecraft.core;

import net.minecraft.util.*;

public enum Direction implements StringRepresentable {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	private final int stepX;
	private final int stepY;
	private final int stepZ;

	Direction(int stepX, int stepY, int stepZ) {
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
	}

	public int getStepX() { return stepX; }
	public int getStepY() { return stepY; }
	public int getStepZ() { return stepZ; }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }

	// Yaw 0 faces south, 90 west, 180 north, 270 east
	public static Direction fromYRot(double yRot) {
		Direction[] horizontal = { SOUTH, WEST, NORTH, EAST };
		return horizontal[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
	}
}

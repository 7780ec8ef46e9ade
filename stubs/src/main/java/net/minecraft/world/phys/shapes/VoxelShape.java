// Stand-in: Minecraft
package net.minecraft.world.phys.shapes;

import net.minecraft.core.*;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public static final VoxelShape EMPTY = new VoxelShape(0, 0, 0, 0, 0, 0);
	public static final VoxelShape BLOCK = new VoxelShape(0, 0, 0, 1, 1, 1);

	// Whether the shape covers the whole side of the block cell that faces the given way
	public boolean isFullFace(Direction face) {
		double[] min = { minX, minY, minZ };
		double[] max = { maxX, maxY, maxZ };
		int[] step = { face.getStepX(), face.getStepY(), face.getStepZ() };
		for (int axis = 0; axis < 3; axis++) {
			boolean covered = step[axis] > 0 ? max[axis] >= 1 : step[axis] < 0 ? min[axis] <= 0 : min[axis] <= 0 && max[axis] >= 1;
			if (!covered)
				return false;
		}
		return true;
	}
}

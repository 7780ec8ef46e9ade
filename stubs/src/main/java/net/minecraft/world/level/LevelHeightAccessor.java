// Stand-in: Minecraft
package net.minecraft.world.level;

public interface LevelHeightAccessor {
	int getMinY();

	int getHeight();
}

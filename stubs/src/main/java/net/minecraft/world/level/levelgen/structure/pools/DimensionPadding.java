// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.serialization.*;

public record DimensionPadding(int bottom, int top) {
	public static final DimensionPadding ZERO = new DimensionPadding(0, 0);
	/**
	 * Unlike Minecraft, only a single number parses.
	 */
	public static final Codec<DimensionPadding> CODEC = json -> Codec.INT.parse(json).map(padding -> new DimensionPadding(padding, padding));
}

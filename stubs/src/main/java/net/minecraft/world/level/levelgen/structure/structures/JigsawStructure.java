// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.structure.structures;

import com.mojang.serialization.*;
import net.minecraft.world.level.levelgen.structure.pools.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;

public class JigsawStructure {
	public static final DimensionPadding DEFAULT_DIMENSION_PADDING = DimensionPadding.ZERO;
	public static final LiquidSettings DEFAULT_LIQUID_SETTINGS = LiquidSettings.APPLY_WATERLOGGING;

	public record MaxDistance(int horizontal, int vertical) {
		/**
		 * Takes one number; Minecraft also accepts separate horizontal and vertical values.
		 */
		public static final Codec<MaxDistance> CODEC = json -> Codec.intRange(1, 128).parse(json)
				.map(distance -> new MaxDistance(distance, distance));
	}
}

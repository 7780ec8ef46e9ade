// Stand-in: Minecraft
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;

public class Heightmap {
	public enum Types implements StringRepresentable {
		WORLD_SURFACE_WG(state -> !state.isAir()),
		OCEAN_FLOOR_WG(state -> !state.canBeReplaced()),
		/**
		 * Leaves are not excluded here, unlike Minecraft's MOTION_BLOCKING_NO_LEAVES.
		 */
		MOTION_BLOCKING_NO_LEAVES(state -> !state.canBeReplaced() || !state.getFluidState().isEmpty());

		public static final Codec<Types> CODEC = StringRepresentable.fromEnum(values());
		private final Predicate<BlockState> isOpaque;
		Types(Predicate<BlockState> isOpaque) { this.isOpaque = isOpaque; }
		public Predicate<BlockState> isOpaque() { return isOpaque; }

		public String getSerializedName() { return name(); }
	}
}

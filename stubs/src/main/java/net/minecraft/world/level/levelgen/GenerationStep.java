// Stand-in: Minecraft
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.*;
import net.minecraft.util.*;

public final class GenerationStep {
	public enum Decoration implements StringRepresentable {
		RAW_GENERATION, LAKES, LOCAL_MODIFICATIONS, UNDERGROUND_STRUCTURES, SURFACE_STRUCTURES, STRONGHOLDS, UNDERGROUND_ORES,
		UNDERGROUND_DECORATION, FLUID_SPRINGS, VEGETAL_DECORATION, TOP_LAYER_MODIFICATION;

		public static final Codec<Decoration> CODEC = StringRepresentable.fromEnum(values());
	}
}

// Stand-in: Minecraft
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.*;
import net.minecraft.util.*;

public class GenerationStep {
	public enum Decoration implements StringRepresentable {
		UNDERGROUND_STRUCTURES, SURFACE_STRUCTURES;

		public static final Codec<Decoration> CODEC = StringRepresentable.fromEnum(values());
	}
}

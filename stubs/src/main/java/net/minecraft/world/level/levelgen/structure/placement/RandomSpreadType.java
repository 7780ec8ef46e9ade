// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.*;
import net.minecraft.util.*;

public enum RandomSpreadType implements StringRepresentable {
	LINEAR, TRIANGULAR;

	public static final Codec<RandomSpreadType> CODEC = StringRepresentable.fromEnum(values());

	public int evaluate(RandomSource random, int limit) {
		return this == LINEAR ? random.nextInt(limit) : (random.nextInt(limit) + random.nextInt(limit)) / 2;
	}
}

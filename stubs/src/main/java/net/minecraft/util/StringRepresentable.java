// Stand-in: Minecraft
package net.minecraft.util;

import com.mojang.serialization.*;
import java.util.*;

public interface StringRepresentable {
	/**
	 * Defaults to the lower-case name; abstract in Minecraft.
	 */
	default String getSerializedName() { return ((Enum<?>) this).name().toLowerCase(Locale.ROOT); }

	static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(E[] values) {
		return json -> Codec.STRING.parse(json).flatMap(name -> Arrays.stream(values).filter(value -> value.getSerializedName().equals(name))
				.findFirst().map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown value " + name)));
	}
}

// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.heightproviders;

import com.mojang.serialization.*;
import net.minecraft.util.*;
import net.minecraft.world.level.levelgen.*;

public class HeightProvider {
	/**
	 * Only the absolute form decodes here; Minecraft accepts other anchors and height provider
	 * types too.
	 */
	public static final Codec<HeightProvider> CODEC = json -> json.isJsonObject()
			? Codec.INT.fieldOf("absolute").decode(json.getAsJsonObject()).map(HeightProvider::new)
			: DataResult.error(() -> "Not a height: " + json);
	private final int absolute;
	private HeightProvider(int absolute) { this.absolute = absolute; }
	public int sample(RandomSource random, WorldGenerationContext context) { return absolute; }
}

// Stand-in: Minecraft
package net.minecraft.world.level.levelgen;

import net.minecraft.util.*;

public class WorldgenRandom extends LegacyRandomSource {
	/**
	 * Ignores the given source, which Minecraft wraps.
	 */
	public WorldgenRandom(RandomSource source) { super(0L); }

	public void setLargeFeatureSeed(long seed, int chunkX, int chunkZ) {
		setSeed(seed);
		long a = nextLong();
		long b = nextLong();
		setSeed(chunkX * a ^ chunkZ * b ^ seed);
	}

	public void setLargeFeatureWithSalt(long seed, int regionX, int regionZ, int salt) {
		setSeed(regionX * 341873128712L + regionZ * 132897987541L + seed + salt);
	}
}

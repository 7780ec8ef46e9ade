// Stand-in: Minecraft
package net.minecraft.world.level.levelgen;

import java.util.*;
import net.minecraft.util.*;

public class LegacyRandomSource implements RandomSource {
	private final Random random;
	public LegacyRandomSource(long seed) { random = new Random(seed); }

	@Override
	public void setSeed(long seed) { random.setSeed(seed); }

	@Override
	public int nextInt(int bound) { return random.nextInt(bound); }

	@Override
	public long nextLong() { return random.nextLong(); }

	@Override
	public float nextFloat() { return random.nextFloat(); }
}

// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.structure.placement;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;

/**
 * Declared abstract here, whereas Minecraft's class is concrete.
 */
public abstract class RandomSpreadStructurePlacement extends StructurePlacement {
	private final int spacing;
	private final int separation;
	private final RandomSpreadType spreadType;

	public RandomSpreadStructurePlacement(Vec3i locateOffset, FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt,
			Optional<ExclusionZone> exclusionZone, int spacing, int separation, RandomSpreadType spreadType) {
		super(locateOffset, frequencyReductionMethod, frequency, salt, exclusionZone);
		this.spacing = spacing;
		this.separation = separation;
		this.spreadType = spreadType;
	}

	public int spacing() { return spacing; }
	public int separation() { return separation; }
	public RandomSpreadType spreadType() { return spreadType; }

	public ChunkPos getPotentialStructureChunk(long seed, int chunkX, int chunkZ) {
		int regionX = Math.floorDiv(chunkX, spacing);
		int regionZ = Math.floorDiv(chunkZ, spacing);
		WorldgenRandom random = new WorldgenRandom(new LegacyRandomSource(0L));
		random.setLargeFeatureWithSalt(seed, regionX, regionZ, salt());
		int limit = spacing - separation;
		int offsetX = spreadType.evaluate(random, limit);
		int offsetZ = spreadType.evaluate(random, limit);
		return new ChunkPos(regionX * spacing + offsetX, regionZ * spacing + offsetZ);
	}

	protected boolean isPlacementChunk(ChunkGeneratorStructureState state, int chunkX, int chunkZ) {
		return getPotentialStructureChunk(state.getLevelSeed(), chunkX, chunkZ).equals(new ChunkPos(chunkX, chunkZ));
	}
}

// Stand-in for Minecraft's ChunkGenerator: hills and water, structure starts, the locator.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.*;

public class ChunkGenerator {
	public static final List<String> LAND_BIOMES = List.of("plains", "forest", "taiga", "snowy_plains", "desert", "savanna");
	private final RandomState randomState = new RandomState();
	private final Registry<Biome> biomes;
	public ChunkGenerator(Registry<Biome> biomes) { this.biomes = biomes; }
	/**
	 * Fixed at 63 here; in Minecraft each generator type supplies its own sea level.
	 */
	public int getSeaLevel() { return 63; }

	public int terrainHeight(int x, int z) {
		// Terrain is one fixed formula that ignores the world seed, so every world gets the same
		// hills.
		return 66 + (int) Math.round(7 * Math.sin(x / 37.0) * Math.cos(z / 41.0) + 2 * Math.sin((x + 2 * z) / 19.0));
	}

	public BlockState getBaseBlock(int x, int y, int z) {
		return (y < terrainHeight(x, z) ? Blocks.STONE : y < getSeaLevel() ? Blocks.WATER : Blocks.AIR).defaultBlockState();
	}

	public Holder<Biome> getBiome(BlockPos pos) {
		int x = pos.getX() >> 7, z = pos.getZ() >> 7;
		String name = terrainHeight(pos.getX(), pos.getZ()) < getSeaLevel() ? "ocean" : LAND_BIOMES.get(Math.floorMod(x * 31 + z * 17, 6));
		return biomes.get(Identifier.withDefaultNamespace(name)).orElseThrow();
	}

	/**
	 * Ignores the random state and scans down from 64 blocks above sea level, unlike Minecraft's
	 * noise-based heights.
	 */
	public int getFirstFreeHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
		int y = getSeaLevel() + 64;
		while (y > level.getMinY() && !type.isOpaque().test(getBaseBlock(x, y - 1, z)))
			y--;
		return y;
	}

	// When a chunk is first reached, each set that places a start there gets one, kept and placed if valid
	public void createStructures(ServerLevel level, ChunkPos chunk) {
		for (Holder<StructureSet> set : level.getChunkSource().getGeneratorState().possibleStructureSets()) {
			StructureStart start = tryGenerate(level, set.value(), chunk);
			if (!start.isValid())
				continue;
			// Places the start at once; Minecraft only records starts here and places them later,
			// during decoration.
			level.structureManager().addStart(start);
			start.placeInChunk(level, level.structureManager(), this, new LegacyRandomSource(level.getSeed()), new BoundingBox(chunk.getMinBlockX(),
					level.getMinY(), chunk.getMinBlockZ(), chunk.getMaxBlockX(), level.getMinY() + level.getHeight() - 1, chunk.getMaxBlockZ()), chunk);
		}
	}

	// Where the set's placement makes this a structure chunk, tries its structures, picked by weight, until one is valid
	private StructureStart tryGenerate(ServerLevel level, StructureSet set, ChunkPos chunk) {
		if (!set.placement().isStructureChunk(level.getChunkSource().getGeneratorState(), chunk.x(), chunk.z()))
			return StructureStart.INVALID_START;
		WorldgenRandom random = new WorldgenRandom(new LegacyRandomSource(0L));
		random.setLargeFeatureSeed(level.getSeed(), chunk.x(), chunk.z());
		List<StructureSet.StructureSelectionEntry> remaining = new ArrayList<>(set.structures());
		while (!remaining.isEmpty()) {
			int pick = random.nextInt(remaining.stream().mapToInt(StructureSet.StructureSelectionEntry::weight).sum());
			StructureSet.StructureSelectionEntry entry = remaining.get(0);
			for (int i = 0; (pick -= remaining.get(i).weight()) >= 0; i++)
				entry = remaining.get(i + 1);
			StructureStart start = entry.structure().value().generate(entry.structure(), this, randomState, level.getSeed(), chunk, level);
			if (start.isValid())
				return start;
			remaining.remove(entry);
		}
		return StructureStart.INVALID_START;
	}

	// Searches chunk rings outward from the position, through the sets that hold one of the structures
	public Pair<BlockPos, Holder<Structure>> findNearestMapStructure(ServerLevel level, HolderSet<Structure> structures, BlockPos pos,
			int searchRadius, boolean skipKnownStructures) {
		ChunkPos center = new ChunkPos(pos);
		for (int ring = 0; ring <= searchRadius; ring++)
			for (int dx = -ring; dx <= ring; dx++)
				for (int dz = -ring; dz <= ring; dz += dx == -ring || dx == ring ? 1 : 2 * ring) {
					ChunkPos chunk = new ChunkPos(center.x() + dx, center.z() + dz);
					for (Holder<StructureSet> set : level.getChunkSource().getGeneratorState().possibleStructureSets()) {
						StructureStart start = set.value().structures().stream().anyMatch(entry -> structures.contains(entry.structure()))
								? tryGenerate(level, set.value(), chunk) : StructureStart.INVALID_START;
						if (start.isValid() && structures.contains(start.getStructureHolder()))
							return Pair.of(set.value().placement().getLocatePos(chunk), start.getStructureHolder());
					}
				}
		return null;
	}
}

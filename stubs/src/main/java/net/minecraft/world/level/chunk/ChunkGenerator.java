// Stand-in for Minecraft's ChunkGenerator: plain hilly terrain with water, structure starts and the locator.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.*;

public class ChunkGenerator {
	public static final List<String> LAND_BIOMES = List.of("plains", "forest", "taiga", "snowy_plains", "desert", "savanna");
	private static final int SEA_LEVEL = 63;
	private final RandomState randomState = new RandomState();
	private final Registry<Biome> biomes;
	public ChunkGenerator(Registry<Biome> biomes) { this.biomes = biomes; }
	public int getSeaLevel() { return SEA_LEVEL; }

	public int terrainHeight(int x, int z) {
		return 66 + (int) Math.round(7 * Math.sin(x / 37.0) * Math.cos(z / 41.0) + 2 * Math.sin((x + 2 * z) / 19.0));
	}

	public BlockState getBaseBlock(int x, int y, int z) {
		return y < terrainHeight(x, z) ? Blocks.STONE.defaultBlockState() : y < SEA_LEVEL ? Blocks.WATER.defaultBlockState() : Blocks.AIR.defaultBlockState();
	}

	public Holder<Biome> getBiome(BlockPos pos) {
		String name = terrainHeight(pos.getX(), pos.getZ()) < SEA_LEVEL ? "ocean"
				: LAND_BIOMES.get(Math.floorMod((pos.getX() >> 7) * 31 + (pos.getZ() >> 7) * 17, LAND_BIOMES.size()));
		return biomes.get(net.minecraft.resources.Identifier.withDefaultNamespace(name)).orElseThrow();
	}

	public int getFirstFreeHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
		for (int y = SEA_LEVEL + 64; y >= level.getMinY(); y--)
			if (type.isOpaque().test(getBaseBlock(x, y, z)))
				return y + 1;
		return level.getMinY();
	}

	// Runs when a chunk is first reached: each set that places a start here gets one, kept and placed if valid
	public void createStructures(ServerLevel level, ChunkPos chunk) {
		for (Holder<StructureSet> set : level.getChunkSource().getGeneratorState().possibleStructureSets()) {
			if (!set.value().placement().isStructureChunk(level.getChunkSource().getGeneratorState(), chunk.x(), chunk.z()))
				continue;
			StructureStart start = tryGenerate(level, set.value(), chunk);
			if (!start.isValid())
				continue;
			level.structureManager().addStart(start);
			BoundingBox chunkBox = new BoundingBox(chunk.getMinBlockX(), level.getMinY(), chunk.getMinBlockZ(), chunk.getMaxBlockX(),
					level.getMinY() + level.getHeight() - 1, chunk.getMaxBlockZ());
			start.placeInChunk(level, level.structureManager(), this, new LegacyRandomSource(level.getSeed()), chunkBox, chunk);
		}
	}

	// Picks the set's structures by weight until one finds a valid start
	private StructureStart tryGenerate(ServerLevel level, StructureSet set, ChunkPos chunk) {
		WorldgenRandom random = new WorldgenRandom(new LegacyRandomSource(0L));
		random.setLargeFeatureSeed(level.getSeed(), chunk.x(), chunk.z());
		List<StructureSet.StructureSelectionEntry> remaining = new ArrayList<>(set.structures());
		while (!remaining.isEmpty()) {
			int pick = random.nextInt(remaining.stream().mapToInt(StructureSet.StructureSelectionEntry::weight).sum());
			StructureSet.StructureSelectionEntry entry = remaining.get(0);
			for (StructureSet.StructureSelectionEntry candidate : remaining) {
				entry = candidate;
				if ((pick -= candidate.weight()) < 0)
					break;
			}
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
		ChunkGeneratorStructureState state = level.getChunkSource().getGeneratorState();
		ChunkPos center = new ChunkPos(pos);
		for (int ring = 0; ring <= searchRadius; ring++) {
			for (int dx = -ring; dx <= ring; dx++) {
				for (int dz = -ring; dz <= ring; dz++) {
					if (Math.max(Math.abs(dx), Math.abs(dz)) != ring)
						continue;
					ChunkPos chunk = new ChunkPos(center.x() + dx, center.z() + dz);
					for (Holder<StructureSet> set : state.possibleStructureSets()) {
						if (set.value().structures().stream().noneMatch(entry -> structures.contains(entry.structure()))
								|| !set.value().placement().isStructureChunk(state, chunk.x(), chunk.z()))
							continue;
						StructureStart start = tryGenerate(level, set.value(), chunk);
						if (start.isValid() && structures.contains(start.getStructureHolder()))
							return Pair.of(set.value().placement().getLocatePos(chunk), start.getStructureHolder());
					}
				}
			}
		}
		return null;
	}
}

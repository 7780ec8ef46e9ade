// Stand-in: Minecraft
package net.minecraft.world.level.chunk;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.levelgen.structure.*;

public record ChunkGeneratorStructureState(long getLevelSeed, List<Holder<StructureSet>> possibleStructureSets) {
	public boolean hasStructureChunkInRange(Holder<StructureSet> set, int chunkX, int chunkZ, int range) {
		for (int x = chunkX - range; x <= chunkX + range; x++)
			for (int z = chunkZ - range; z <= chunkZ + range; z++)
				if (set.value().placement().isStructureChunk(this, x, z))
					return true;
		return false;
	}
}

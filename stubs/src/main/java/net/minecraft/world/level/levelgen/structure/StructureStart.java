// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.structure;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.structure.pieces.*;

public class StructureStart {
	public static final StructureStart INVALID_START = new StructureStart(null, new PiecesContainer(List.of()));
	private final Holder<Structure> structure;
	private final PiecesContainer pieces;

	public StructureStart(Holder<Structure> structure, PiecesContainer pieces) {
		this.structure = structure;
		this.pieces = pieces;
	}

	public boolean isValid() { return !pieces.isEmpty(); }
	public Holder<Structure> getStructureHolder() { return structure; }
	public List<StructurePiece> getPieces() { return pieces.pieces(); }
	public BoundingBox getBoundingBox() { return pieces.calculateBoundingBox(); }

	public void placeInChunk(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random,
			BoundingBox chunkBox, ChunkPos chunk) {
		// Only runs the structure's afterPlace; Minecraft first places each piece that meets the
		// chunk box.
		structure.value().afterPlace(level, structureManager, generator, random, chunkBox, chunk, pieces);
	}
}

// Stand-in for Minecraft's JigsawPlacement: the start piece only, a plain box (templates are art).
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.pieces.*;
import net.minecraft.world.level.levelgen.structure.pools.alias.*;
import net.minecraft.world.level.levelgen.structure.structures.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;

public class JigsawPlacement {
	private static final int PIECE_WIDTH = 9;
	private static final int PIECE_HEIGHT = 24;

	/**
	 * Ignores depth, jigsaw name, aliases, padding, liquid and distance arguments, and never
	 * returns empty, unlike Minecraft's method.
	 */
	public static Optional<Structure.GenerationStub> addPieces(Structure.GenerationContext context, Holder<StructureTemplatePool> startPool,
			Optional<Identifier> startJigsawName, int maxDepth, BlockPos startPos, boolean useExpansionHack,
			Optional<Heightmap.Types> projectStartToHeightmap, JigsawStructure.MaxDistance maxDistanceFromCenter, PoolAliasLookup aliasLookup,
			DimensionPadding dimensionPadding, LiquidSettings liquidSettings) {
		Identifier template = startPool.value().getRandomTemplate(context.random());
		int x = startPos.getX();
		int z = startPos.getZ();
		int y = startPos.getY() + projectStartToHeightmap.map(heightmap -> context.chunkGenerator().getFirstFreeHeight(x, z, heightmap,
				context.heightAccessor(), context.randomState())).orElse(0);
		BoundingBox box = new BoundingBox(x, y, z, x + PIECE_WIDTH - 1, y + PIECE_HEIGHT - 1, z + PIECE_WIDTH - 1);
		return Optional.of(new Structure.GenerationStub(new BlockPos(x, y, z), new PiecesContainer(List.of(new StructurePiece(template, box)))));
	}
}

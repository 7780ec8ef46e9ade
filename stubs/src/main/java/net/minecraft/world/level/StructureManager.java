// Stand-in: Minecraft
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.levelgen.structure.*;

public class StructureManager {
	private final List<StructureStart> starts = new ArrayList<>();
	public void addStart(StructureStart start) { starts.add(start); }

	public StructureStart getStructureWithPieceAt(BlockPos pos, Predicate<Holder<Structure>> predicate) {
		for (StructureStart start : starts)
			if (predicate.test(start.getStructureHolder())
					&& start.getPieces().stream().anyMatch(piece -> piece.getBoundingBox().isInside(pos)))
				return start;
		return StructureStart.INVALID_START;
	}

	public boolean hasAnyStructureAt(BlockPos pos) {
		return starts.stream().anyMatch(start -> start.getBoundingBox().isInside(pos));
	}
}

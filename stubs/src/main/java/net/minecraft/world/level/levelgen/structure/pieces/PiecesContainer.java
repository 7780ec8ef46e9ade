// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.*;
import net.minecraft.world.level.levelgen.structure.*;

public record PiecesContainer(List<StructurePiece> pieces) {
	public boolean isEmpty() { return pieces.isEmpty(); }

	public BoundingBox calculateBoundingBox() {
		return pieces.stream().map(StructurePiece::getBoundingBox).reduce(BoundingBox::encapsulate).orElseThrow();
	}
}

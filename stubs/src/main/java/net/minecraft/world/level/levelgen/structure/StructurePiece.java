// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.resources.*;

public record StructurePiece(Identifier template, BoundingBox getBoundingBox) {}

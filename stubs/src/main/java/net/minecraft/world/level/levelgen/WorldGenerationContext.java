// Stand-in: Minecraft
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

public record WorldGenerationContext(ChunkGenerator generator, LevelHeightAccessor heightAccessor) {}

// Stand-in: Minecraft
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.*;

public record ServerChunkCache(ChunkGenerator getGenerator, ChunkGeneratorStructureState getGeneratorState) {
}

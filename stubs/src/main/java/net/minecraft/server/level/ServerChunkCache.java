// Stand-in: Minecraft
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.chunk.*;

public record ServerChunkCache(ChunkGenerator getGenerator, ChunkGeneratorStructureState getGeneratorState) {
}

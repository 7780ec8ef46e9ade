// Stand-in: Minecraft
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.chunk.*;

public final class ServerChunkCache {
	private final ChunkGenerator generator;
	private final ChunkGeneratorStructureState generatorState;

	public ServerChunkCache(ChunkGenerator generator, RegistryAccess registries, long seed) {
		this.generator = generator;
		this.generatorState = new ChunkGeneratorStructureState(seed, registries.lookupOrThrow(Registries.STRUCTURE_SET).holders());
	}

	public ChunkGenerator getGenerator() { return generator; }
	public ChunkGeneratorStructureState getGeneratorState() { return generatorState; }
}

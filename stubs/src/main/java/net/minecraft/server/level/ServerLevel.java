// Stand-in for Minecraft's ServerLevel: blocks over the generator's terrain.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerLevel extends Level {
	private static final Logger LOGGER = LogManager.getLogger();
	private final MinecraftServer server;
	private final ResourceKey<Level> dimension;
	private final ServerChunkCache chunkSource;
	private final StructureManager structureManager = new StructureManager();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final Set<ChunkPos> generatedChunks = new HashSet<>();
	public final List<Entity> entities = new ArrayList<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator) {
		this.server = server;
		this.dimension = dimension;
		this.chunkSource = new ServerChunkCache(generator, new ChunkGeneratorStructureState(server.getWorldSeed(),
				server.registryAccess().lookupOrThrow(Registries.STRUCTURE_SET).holders()));
	}

	public MinecraftServer getServer() { return server; }
	public ServerChunkCache getChunkSource() { return chunkSource; }
	public StructureManager structureManager() { return structureManager; }
	public long getSeed() { return server.getWorldSeed(); }

	public void getChunk(int x, int z) {
		ChunkPos pos = new ChunkPos(x, z);
		if (generatedChunks.add(pos))
			chunkSource.getGenerator().createStructures(this, pos);
	}

	// Every chunk ticks in the stand-in
	public boolean setChunkForced(int x, int z, boolean forced) { return true; }

	public BlockState getBlockState(BlockPos pos) {
		getChunk(pos.getX() >> 4, pos.getZ() >> 4);
		BlockState state = blocks.get(pos);
		return state != null ? state : chunkSource.getGenerator().getBaseBlock(pos.getX(), pos.getY(), pos.getZ());
	}

	/**
	 * The flags are ignored and true is always returned; Minecraft's setBlock notifies neighbours
	 * and clients according to the flags and returns false when nothing changes or the position is
	 * out of bounds.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		getChunk(pos.getX() >> 4, pos.getZ() >> 4);
		BlockPos key = pos.immutable();
		BlockState old = getBlockState(key);
		blocks.put(key, state);
		if (old.getBlock() != state.getBlock())
			blockEntities.remove(key);
		if (state.getBlock() instanceof EntityBlock entityBlock && !blockEntities.containsKey(key)) {
			BlockEntity blockEntity = entityBlock.newBlockEntity(key, state);
			blockEntity.setLevel(this);
			blockEntities.put(key, blockEntity);
		}
		return true;
	}

	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = getMinY() + getHeight() - 1; y >= getMinY(); y--)
			if (type.isOpaque().test(getBlockState(new BlockPos(x, y, z))))
				return y + 1;
		return getMinY();
	}

	public int getMinY() { return -64; }

	public int getHeight() { return 384; }

	public int getSeaLevel() { return chunkSource.getGenerator().getSeaLevel(); }

	public boolean isClientSide() { return false; }

	public ResourceKey<Level> dimension() { return dimension; }

	public RegistryAccess registryAccess() { return server.registryAccess(); }

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Only logs; unlike Minecraft, no sound is sent to players.
		LOGGER.info("sound {} at {} ({}, volume {}, pitch {})", sound.location(), pos, source, volume, pitch);
	}

	public boolean addFreshEntity(Entity entity) {
		// Always added; Minecraft's addFreshEntity fires a join event that can cancel it and then
		// return false.
		entities.add(entity);
		return true;
	}

	public long getGameTime() { return server.getTickCount(); }

	public void tick() {
		for (Entity entity : new ArrayList<>(entities))
			if (!entity.isRemoved())
				entity.tick();
		entities.removeIf(Entity::isRemoved);
	}
}

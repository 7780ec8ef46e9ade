// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.pieces.*;

public abstract class Structure {
	public static final Codec<Structure> DIRECT_CODEC = BuiltInRegistries.STRUCTURE_TYPE.byNameCodec().dispatch(Structure::type, StructureType::codec);
	private final StructureSettings settings;
	protected Structure(StructureSettings settings) { this.settings = settings; }

	public static <S extends Structure> RecordCodecBuilder<S, StructureSettings> settingsCodec(RecordCodecBuilder.Instance<S> instance) {
		return StructureSettings.CODEC.forGetter(structure -> ((Structure) structure).settings);
	}

	public HolderSet<Biome> biomes() { return settings.biomes(); }
	public GenerationStep.Decoration step() { return settings.step(); }
	protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

	public abstract StructureType<?> type();

	public void afterPlace(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random,
			BoundingBox chunkBox, ChunkPos chunkPos, PiecesContainer pieces) {}

	// A start where findGenerationPoint finds one in a biome the structure allows, else the invalid start
	public StructureStart generate(Holder<Structure> self, ChunkGenerator generator, RandomState randomState, long seed, ChunkPos chunkPos,
			LevelHeightAccessor heightAccessor) {
		WorldgenRandom random = new WorldgenRandom(new LegacyRandomSource(0L));
		random.setLargeFeatureSeed(seed, chunkPos.x(), chunkPos.z());
		return findGenerationPoint(new GenerationContext(generator, randomState, seed, chunkPos, heightAccessor, random))
				.filter(stub -> biomes().contains(generator.getBiome(stub.position())))
				.map(stub -> new StructureStart(self, stub.pieces())).orElse(StructureStart.INVALID_START);
	}

	public record StructureSettings(HolderSet<Biome> biomes, GenerationStep.Decoration step) {
		/**
		 * Reads only biomes and step; Minecraft's settings also hold spawn overrides and terrain
		 * adaptation.
		 */
		public static final MapCodec<StructureSettings> CODEC = object -> RegistryAccess.current.lookupOrThrow(Registries.BIOME)
				.holderSetCodec().fieldOf("biomes").decode(object)
				.flatMap(biomes -> GenerationStep.Decoration.CODEC.fieldOf("step").decode(object).map(step -> new StructureSettings(biomes, step)));
	}

	/**
	 * Holds fewer fields than Minecraft's context, which also carries the registries, biome
	 * source, template manager and a biome check.
	 */
	public record GenerationContext(ChunkGenerator chunkGenerator, RandomState randomState, long seed, ChunkPos chunkPos,
			LevelHeightAccessor heightAccessor, WorldgenRandom random) {}
	public record GenerationStub(BlockPos position, PiecesContainer pieces) {}
}

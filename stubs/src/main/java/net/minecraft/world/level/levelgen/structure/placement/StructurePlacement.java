// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.datafixers.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.*;

public abstract class StructurePlacement {
	public static final Codec<StructurePlacement> CODEC = BuiltInRegistries.STRUCTURE_PLACEMENT.byNameCodec()
			.dispatch(StructurePlacement::type, StructurePlacementType::codec);
	final Vec3i locateOffset;
	final FrequencyReductionMethod frequencyReductionMethod;
	final float frequency;
	final int salt;
	final Optional<ExclusionZone> exclusionZone;

	protected StructurePlacement(Vec3i locateOffset, FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt,
			Optional<ExclusionZone> exclusionZone) {
		this.locateOffset = locateOffset;
		this.frequencyReductionMethod = frequencyReductionMethod;
		this.frequency = frequency;
		this.salt = salt;
		this.exclusionZone = exclusionZone;
	}

	protected static <S extends StructurePlacement> Products.P5<S, Vec3i, FrequencyReductionMethod, Float, Integer, Optional<ExclusionZone>> placementCodec(
			RecordCodecBuilder.Instance<S> instance) {
		return instance.group(Vec3i.CODEC.optionalFieldOf("locate_offset", BlockPos.ZERO).forGetter(placement -> placement.locateOffset),
				FrequencyReductionMethod.CODEC.optionalFieldOf("frequency_reduction_method", FrequencyReductionMethod.DEFAULT)
						.forGetter(placement -> placement.frequencyReductionMethod),
				Codec.FLOAT.optionalFieldOf("frequency", 1.0F).forGetter(placement -> placement.frequency),
				Codec.intRange(0, Integer.MAX_VALUE).fieldOf("salt").forGetter(placement -> placement.salt),
				ExclusionZone.CODEC.optionalFieldOf("exclusion_zone").forGetter(placement -> placement.exclusionZone));
	}

	protected int salt() { return salt; }

	public boolean isStructureChunk(ChunkGeneratorStructureState state, int chunkX, int chunkZ) {
		return isPlacementChunk(state, chunkX, chunkZ) && applyAdditionalChunkRestrictions(chunkX, chunkZ, state.getLevelSeed())
				&& applyInteractionsWithOtherStructures(state, chunkX, chunkZ);
	}

	protected abstract boolean isPlacementChunk(ChunkGeneratorStructureState state, int chunkX, int chunkZ);

	public boolean applyAdditionalChunkRestrictions(int chunkX, int chunkZ, long seed) {
		return frequency >= 1.0F || frequencyReductionMethod.shouldGenerate(seed, salt, chunkX, chunkZ, frequency);
	}

	public boolean applyInteractionsWithOtherStructures(ChunkGeneratorStructureState state, int chunkX, int chunkZ) {
		return exclusionZone.map(zone -> !state.hasStructureChunkInRange(zone.otherSet(), chunkX, chunkZ, zone.chunkCount())).orElse(true);
	}

	public BlockPos getLocatePos(ChunkPos chunkPos) {
		return new BlockPos(chunkPos.getMinBlockX(), 0, chunkPos.getMinBlockZ()).offset(locateOffset);
	}

	public abstract StructurePlacementType<?> type();

	public enum FrequencyReductionMethod implements StringRepresentable {
		/**
		 * Only the default method exists here; Minecraft also has three legacy methods.
		 */
		DEFAULT;

		public static final Codec<FrequencyReductionMethod> CODEC = StringRepresentable.fromEnum(values());

		public boolean shouldGenerate(long seed, int salt, int chunkX, int chunkZ, float frequency) {
			WorldgenRandom random = new WorldgenRandom(new LegacyRandomSource(0L));
			random.setLargeFeatureWithSalt(seed, salt, chunkX, chunkZ);
			return random.nextFloat() < frequency;
		}
	}

	// No data here uses exclusion zones, and the stand-in does not read them
	public record ExclusionZone(Holder<StructureSet> otherSet, int chunkCount) {
		public static final Codec<ExclusionZone> CODEC = json -> DataResult.error(() -> "Exclusion zones are not supported");
	}
}

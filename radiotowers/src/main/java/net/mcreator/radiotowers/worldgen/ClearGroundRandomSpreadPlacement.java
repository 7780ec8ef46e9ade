/*
 * Random-spread structure placement that keeps the usual spacing grid but vetoes candidate chunks
 * near other structures. After the inherited checks pass, it first asks an optional external
 * city-reservation index, reached through reflection. It then scans every possible structure set.
 * Another placement of this same type blocks only when its set id sorts lower and it has a
 * candidate within the configured chunk radius. Any other set blocks when it has a structure chunk
 * within one chunk.
 */
package net.mcreator.radiotowers.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Optional;

import net.mcreator.radiotowers.RadiotowersMod;
import net.mcreator.radiotowers.init.RadiotowersWorldgenRegistries;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;

public final class ClearGroundRandomSpreadPlacement extends RandomSpreadStructurePlacement {
	/**
	 * Adds spacing and separation (0..4096), spread_type (defaults to linear), a required
	 * structure_set id and avoid_structure_radius_chunks (1..16, default 4) to the shared
	 * placement fields. validate rejects spacing not above separation, e.g. 8 and 8.
	 */
	public static final MapCodec<ClearGroundRandomSpreadPlacement> CODEC = RecordCodecBuilder.<ClearGroundRandomSpreadPlacement>mapCodec(instance -> placementCodec(instance).and(
			instance.group(
					Codec.intRange(0, 4096).fieldOf("spacing").forGetter(RandomSpreadStructurePlacement::spacing),
					Codec.intRange(0, 4096).fieldOf("separation").forGetter(RandomSpreadStructurePlacement::separation),
					RandomSpreadType.CODEC.optionalFieldOf("spread_type", RandomSpreadType.LINEAR).forGetter(RandomSpreadStructurePlacement::spreadType),
					Identifier.CODEC.fieldOf("structure_set").forGetter(ClearGroundRandomSpreadPlacement::structureSetId),
					Codec.intRange(1, 16).optionalFieldOf("avoid_structure_radius_chunks", 4).forGetter(ClearGroundRandomSpreadPlacement::avoidStructureRadiusChunks)
			)
	).apply(instance, ClearGroundRandomSpreadPlacement::new)).validate(ClearGroundRandomSpreadPlacement::validate);

	/**
	 * Compared with other placements of this type to decide which yields, and passed as the
	 * structure id to the reservation lookup.
	 */
	private final Identifier structureSetId;
	/**
	 * Half-width of the square searched for a lower-id competitor's candidate; 4 covers 9×9 = 81
	 * chunks.
	 */
	private final int avoidStructureRadiusChunks;

	private static DataResult<ClearGroundRandomSpreadPlacement> validate(ClearGroundRandomSpreadPlacement placement) {
		return placement.spacing() <= placement.separation() ? DataResult.error(() -> "Spacing has to be larger than separation") : DataResult.success(placement);
	}

	public ClearGroundRandomSpreadPlacement(Vec3i locateOffset, StructurePlacement.FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt, Optional<StructurePlacement.ExclusionZone> exclusionZone, int spacing, int separation, RandomSpreadType spreadType, Identifier structureSetId, int avoidStructureRadiusChunks) {
		super(locateOffset, frequencyReductionMethod, frequency, salt, exclusionZone, spacing, separation, spreadType);
		this.structureSetId = structureSetId;
		this.avoidStructureRadiusChunks = avoidStructureRadiusChunks;
	}

	public Identifier structureSetId() {
		return this.structureSetId;
	}

	public int avoidStructureRadiusChunks() {
		return this.avoidStructureRadiusChunks;
	}

	@Override
	public boolean applyInteractionsWithOtherStructures(ChunkGeneratorStructureState state, int sourceX, int sourceZ) {
		if (!super.applyInteractionsWithOtherStructures(state, sourceX, sourceZ))
			return false;
		// Reservations are checked at the block position the base class derives for this chunk,
		// locate offset included.
		BlockPos anchor = getLocatePos(new ChunkPos(sourceX, sourceZ));
		if (DtcCityReservations.conflicts(state, this.structureSetId, anchor.getX(), anchor.getZ()))
			return false;
		// Matches the set by reference to this exact placement instance; if none matches, the
		// biome filter below is off and every other set is considered.
		StructureSet currentSet = null;
		for (Holder<StructureSet> setHolder : state.possibleStructureSets()) {
			if (setHolder.value().placement() == this) {
				currentSet = setHolder.value();
				break;
			}
		}
		for (Holder<StructureSet> setHolder : state.possibleStructureSets()) {
			StructurePlacement otherPlacement = setHolder.value().placement();
			if (otherPlacement == this || isDtcCityAnchorSet(setHolder)
					|| currentSet != null && !canShareSurfaceBiome(currentSet, setHolder.value()))
				continue;

			if (otherPlacement instanceof ClearGroundRandomSpreadPlacement other) {
				// Of two competing clear-ground sets, the one with the smaller id wins.
				if (other.structureSetId.equals(this.structureSetId) || other.structureSetId.compareTo(this.structureSetId) >= 0)
					continue;
				// With ids a:x and a:y, only a:y reaches this check, searching within its own
				// radius. The competitor is tested with the base-class interaction checks, so the
				// two overrides never call each other.
				if (other.hasCandidateInRangeWithoutTowerInteractions(state, sourceX, sourceZ, this.avoidStructureRadiusChunks))
					return false;
			} else if (state.hasStructureChunkInRange(setHolder, sourceX, sourceZ, 1)) {
				return false;
			}
		}
		return true;
	}

	private static boolean isDtcCityAnchorSet(Holder<StructureSet> setHolder) {
		// A holder without a registry key is never treated as an anchor set.
		return setHolder.unwrapKey().map(key -> {
			Identifier id = key.identifier();
			return id.getNamespace().equals("dtc_settlements") && id.getPath().equals("settlements")
					|| id.getNamespace().equals("blockframe_poi_studio") && id.getPath().equals("bfpoi_settlements");
		}).orElse(false);
	}

	/**
	 * True only when some surface-step structure in each set lists at least one common biome;
	 * structures at other steps never count.
	 */
	private static boolean canShareSurfaceBiome(StructureSet first, StructureSet second) {
		for (StructureSet.StructureSelectionEntry firstEntry : first.structures()) {
			Structure firstStructure = firstEntry.structure().value();
			if (firstStructure.step() != GenerationStep.Decoration.SURFACE_STRUCTURES)
				continue;
			for (StructureSet.StructureSelectionEntry secondEntry : second.structures()) {
				Structure secondStructure = secondEntry.structure().value();
				if (secondStructure.step() == GenerationStep.Decoration.SURFACE_STRUCTURES
						&& firstStructure.biomes().stream().anyMatch(secondStructure.biomes()::contains))
					return true;
			}
		}
		return false;
	}

	private boolean hasCandidateInRangeWithoutTowerInteractions(ChunkGeneratorStructureState state, int sourceX, int sourceZ, int radius) {
		for (int x = sourceX - radius; x <= sourceX + radius; x++) {
			for (int z = sourceZ - radius; z <= sourceZ + radius; z++) {
				// A chunk is a candidate only if it is this placement's grid chunk, passes the
				// frequency restriction for the level seed, and passes the base exclusion checks.
				if (super.isPlacementChunk(state, x, z) && this.applyAdditionalChunkRestrictions(x, z, state.getLevelSeed())
						&& super.applyInteractionsWithOtherStructures(state, x, z))
					return true;
			}
		}
		return false;
	}

	public StructurePlacementType<?> type() {
		return RadiotowersWorldgenRegistries.CLEAR_GROUND_RANDOM_SPREAD.get();
	}

	/**
	 * Looks up the optional DTC city reservation index via reflection;
	 * without DTC installed, no conflicts are reported.
	 */
	private static final class DtcCityReservations {
		private static final int TOWER_HORIZONTAL_RADIUS_BLOCKS = 24;
		private static final int CITY_CLEARANCE_BLOCKS = 16;
		/**
		 * Resolved once, when this nested class is first initialized on the first conflicts call;
		 * null means no lookup is used.
		 */
		private static final Method CONFLICTS_METHOD = findConflictsMethod();

		private static Method findConflictsMethod() {
			try {
				// Passing false loads the class without running its static initializers.
				Class<?> indexClass = Class.forName(
						"de.sevendaystocraft.settlements.runtime.worldgen.placement.CityReservationIndex",
						false,
						ClearGroundRandomSpreadPlacement.class.getClassLoader()
				);
				Method method = indexClass.getMethod(
						"conflicts",
						ChunkGeneratorStructureState.class,
						Identifier.class,
						int.class,
						int.class,
						int.class,
						int.class
				);
				RadiotowersMod.LOGGER.info("DTC city reservations detected; RadioTowers will use their exact masks");
				return method;
			} catch (ClassNotFoundException ignored) {
				// An absent class is the expected standalone case and is not logged.
				return null;
			} catch (NoSuchMethodException exception) {
				RadiotowersMod.LOGGER.warn(
						"DTC is installed without the expected city reservation API; RadioTowers will use its standalone structure checks",
						exception
				);
				return null;
			}
		}

		private static boolean conflicts(
				ChunkGeneratorStructureState state,
				Identifier structureId,
				int anchorBlockX,
				int anchorBlockZ
		) {
			if (CONFLICTS_METHOD == null)
				return false;
			try {
				// Invoked as a static method with a null receiver; the two radius constants fill
				// the last two int parameters, and the Boolean result is unboxed.
				return (boolean) CONFLICTS_METHOD.invoke(
						null,
						state,
						structureId,
						anchorBlockX,
						anchorBlockZ,
						TOWER_HORIZONTAL_RADIUS_BLOCKS,
						CITY_CLEARANCE_BLOCKS
				);
			} catch (IllegalAccessException exception) {
				throw new IllegalStateException("Cannot access DTC city reservation API", exception);
			} catch (InvocationTargetException exception) {
				// Unchecked failures from the target are rethrown unchanged; only checked causes
				// are wrapped.
				Throwable cause = exception.getCause();
				if (cause instanceof RuntimeException runtimeException)
					throw runtimeException;
				if (cause instanceof Error error)
					throw error;
				throw new IllegalStateException("DTC city reservation lookup failed", cause);
			}
		}
	}
}

/*
 * Chooses where an airdrop should land near a radio panel and spawns a plane entity aimed at that
 * spot. resolveLandingTarget checks whether the panel lies inside a radiotowers structure whose
 * path starts with radiotower. If it does, probe points are pushed out from the structure's
 * bounding box; otherwise they sit around the panel itself. The distance grows from 5 to 21 blocks
 * until some probe passes addCandidate's terrain checks, and the flattest passing probe wins. If
 * no probe passes, the fallback is the surface 5 blocks west of the panel.
 */
package net.mcreator.radiotowers.airdrop;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.mcreator.radiotowers.entity.PlaneentityEntity;
import net.mcreator.radiotowers.init.RadiotowersModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public final class AirdropSpawner {
	/**
	 * Minimum gap, in blocks, between the landing spot and the tower box or panel.
	 */
	private static final int TOWER_CLEARANCE_BLOCKS = 5;
	/**
	 * The search covers distances 5 through 21 inclusive, which is 17 rings of four probes each.
	 */
	private static final int MAX_EXTRA_CLEARANCE_BLOCKS = 16;

	public static void spawn(ServerLevel level, BlockPos panel, int difficulty, List<String> ids, List<Integer> quantities) {
		BlockPos target = resolveLandingTarget(level, panel);
		PlaneentityEntity plane = new PlaneentityEntity(RadiotowersModEntities.PLANEENTITY.get(), level);
		plane.configure(target.getX(), target.getY(), target.getZ(), difficulty, ids, quantities);
		// The plane starts 90 blocks toward negative x and z and 55 above the target; for example,
		// a target at (100, 70, 100) gives a start of (10, 125, 10).
		plane.setPos(target.getX() - 90, target.getY() + 55.0, target.getZ() - 90);
		level.addFreshEntity(plane);
	}

	public static BlockPos resolveLandingTarget(ServerLevel level, BlockPos panel) {
		StructureStart tower = level.structureManager().getStructureWithPieceAt(panel,
				holder -> holder.unwrapKey().map(key -> key.identifier()).map(AirdropSpawner::isRadioTower).orElse(false));
		List<LandingCandidate> candidates = new ArrayList<>();
		if (tower != StructureStart.INVALID_START && tower.isValid()) {
			BoundingBox box = tower.getBoundingBox();
			for (int distance = TOWER_CLEARANCE_BLOCKS; distance <= TOWER_CLEARANCE_BLOCKS + MAX_EXTRA_CLEARANCE_BLOCKS; distance++) {
				addBoxCandidates(level, panel, box, distance, candidates);
				// The first distance that yields any candidate ends the search, so a nearer ring
				// always beats a farther one regardless of slope.
				LandingCandidate best = bestCandidate(candidates);
				if (best != null)
					return best.position();
				candidates.clear();
			}
		} else {
			for (int distance = TOWER_CLEARANCE_BLOCKS; distance <= TOWER_CLEARANCE_BLOCKS + MAX_EXTRA_CLEARANCE_BLOCKS; distance++) {
				addPointCandidates(level, panel, distance, candidates);
				LandingCandidate best = bestCandidate(candidates);
				if (best != null)
					return best.position();
				candidates.clear();
			}
		}
		int x = panel.getX() - TOWER_CLEARANCE_BLOCKS;
		int z = panel.getZ();
		// The fallback skips the flatness, fluid and structure checks, and it takes the heightmap
		// surface at that column.
		return new BlockPos(x, level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z), z);
	}

	private static boolean isRadioTower(Identifier id) {
		return id.getNamespace().equals("radiotowers") && id.getPath().startsWith("radiotower");
	}

	private static void addBoxCandidates(ServerLevel level, BlockPos panel, BoundingBox box, int distance, List<LandingCandidate> candidates) {
		// Clamping lines the probe up with the panel along the box edge; for example, with box x
		// from 10 to 30, a panel at x 40 aligns to 30.
		int alignedX = Mth.clamp(panel.getX(), box.minX(), box.maxX());
		int alignedZ = Mth.clamp(panel.getZ(), box.minZ(), box.maxZ());
		// One probe just outside each of the four box faces; for example, minX 10 at distance 5
		// probes x = 5.
		addCandidate(level, box.minX() - distance, alignedZ, candidates);
		addCandidate(level, box.maxX() + distance, alignedZ, candidates);
		addCandidate(level, alignedX, box.minZ() - distance, candidates);
		addCandidate(level, alignedX, box.maxZ() + distance, candidates);
	}

	private static void addPointCandidates(ServerLevel level, BlockPos panel, int distance, List<LandingCandidate> candidates) {
		addCandidate(level, panel.getX() - distance, panel.getZ(), candidates);
		addCandidate(level, panel.getX() + distance, panel.getZ(), candidates);
		addCandidate(level, panel.getX(), panel.getZ() - distance, candidates);
		addCandidate(level, panel.getX(), panel.getZ() + distance, candidates);
	}

	// Accepts only a 3x3 patch of near-flat, solid, structure-free ground with three open blocks above
	private static void addCandidate(ServerLevel level, int x, int z, List<LandingCandidate> candidates) {
		// MOTION_BLOCKING_NO_LEAVES height is the first free y above the top blocking block, so y
		// - 1 is the ground and y is where the crate would stand.
		int center = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
		int slope = 0;
		for (int ox = -1; ox <= 1; ox++) {
			for (int oz = -1; oz <= 1; oz++) {
				int sampleX = x + ox;
				int sampleZ = z + oz;
				int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, sampleX, sampleZ);
				int delta = Math.abs(y - center);
				// Any neighbour more than one block above or below the centre rejects the probe;
				// slope sums the accepted differences, giving 0 to 8.
				if (delta > 1)
					return;
				slope += delta;
				BlockPos ground = new BlockPos(sampleX, y - 1, sampleZ);
				if (!level.getFluidState(ground).isEmpty()
					|| !level.getBlockState(ground).isFaceSturdy(level, ground, Direction.UP)
					|| level.structureManager().hasAnyStructureAt(ground))
					return;
				for (int clear = 0; clear < 3; clear++) {
					BlockPos space = new BlockPos(sampleX, y + clear, sampleZ);
					// The three blocks at y, y + 1 and y + 2 must be free of fluid and
					// replaceable.
					if (!level.getFluidState(space).isEmpty() || !level.getBlockState(space).canBeReplaced())
						return;
				}
			}
		}
		candidates.add(new LandingCandidate(new BlockPos(x, center, z), slope));
	}

	private static LandingCandidate bestCandidate(List<LandingCandidate> candidates) {
		// Picks the lowest slope; ties keep the earliest added probe, in the order west, east,
		// north, south; it returns null when the list is empty.
		return candidates.stream().min(Comparator.comparingInt(LandingCandidate::slope)).orElse(null);
	}

	private record LandingCandidate(BlockPos position, int slope) {}
	private AirdropSpawner() {}
}

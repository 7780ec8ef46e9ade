/*
 * Changes two Structure methods for this mod's structures. step is forced to SURFACE_STRUCTURES
 * for any structure whose id's func_110624_b() equals "radiotowers". When TowerSpawnDensity
 * reports a density other than 100, getPotentialFeatureChunk is replaced by a grid placement that
 * uses spacing and separation scaled through TowerSpawnDensity. Other structures, and the radio
 * tower placement at density 100, run the original methods.
 */
package net.mcreator.radiotowers.mixin;

import net.mcreator.radiotowers.worldgen.TowerSpawnDensity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.settings.StructureSeparationSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Structure.class)
public abstract class StructurePlacementMixin {
	@Inject(method = "step", at = @At("HEAD"), cancellable = true)
	private void radiotowers$surfaceStep(CallbackInfoReturnable<GenerationStage.Decoration> cir) {
		ResourceLocation id = ((Structure<?>) (Object) this).getRegistryName();
		if (id != null && "radiotowers".equals(id.func_110624_b())) {
			// Setting a return value on this cancellable injection cancels the original method, so
			// its own stage is never computed.
			cir.setReturnValue(GenerationStage.Decoration.SURFACE_STRUCTURES);
		}
	}

	@Inject(method = "getPotentialFeatureChunk", at = @At("HEAD"), cancellable = true)
	private void radiotowers$scaleDensity(
			StructureSeparationSettings settings,
			long seed,
			SharedSeedRandom random,
			int chunkX,
			int chunkZ,
			CallbackInfoReturnable<ChunkPos> cir) {
		if (settings == null || !TowerSpawnDensity.isRadioTowerPlacement(settings.func_236673_c_())) {
			return;
		}

		int density = TowerSpawnDensity.densityPercent();
		if (density == 100) {
			return;
		}

		int spacing = TowerSpawnDensity.scale(settings.func_236668_a_());
		int separation = TowerSpawnDensity.scale(settings.func_236671_b_());
		// nextInt below needs a range above zero, so spacing must end up larger than separation.
		spacing = TowerSpawnDensity.ensureSpacing(spacing, separation);

		int range = spacing - separation;
		// floorDiv keeps negative chunks in the right cell. If the scaled values were 34 and 22,
		// chunk -5 lies in cell -1, which starts at -34, and the offset runs from 0 to 11, giving
		// chunks -34 to -23.
		int gridX = Math.floorDiv(chunkX, spacing);
		int gridZ = Math.floorDiv(chunkZ, spacing);
		random.func_202427_a(seed, gridX, gridZ, settings.func_236673_c_());
		int offsetX = random.nextInt(range);
		int offsetZ = random.nextInt(range);
		cir.setReturnValue(new ChunkPos(gridX * spacing + offsetX, gridZ * spacing + offsetZ));
	}
}

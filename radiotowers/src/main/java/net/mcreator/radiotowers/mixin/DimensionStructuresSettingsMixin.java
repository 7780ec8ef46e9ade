/*
 * Appends spacing entries for this mod's radio tower and, when it is registered, airdrop
 * structures to the structure-to-separation map that DimensionStructuresSettings holds, after
 * either of its constructors returns. Both injections call addRadioTowers. It does nothing until
 * RadiotowersModStructures.ready is set and the tower exists, and then it replaces the field with
 * an enlarged copy.
 */
package net.mcreator.radiotowers.mixin;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.mcreator.radiotowers.worldgen.RadiotowersModStructures;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;
import net.minecraft.world.gen.settings.StructureSeparationSettings;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DimensionStructuresSettings.class)
public class DimensionStructuresSettingsMixin {
	@Shadow
	@Final
	@Mutable
	private Map<Structure<?>, StructureSeparationSettings> field_236193_d_;

	@Inject(method = "<init>(Ljava/util/Optional;Ljava/util/Map;)V", at = @At("RETURN"))
	private void radiotowers$addSpacing(
			Optional<?> stronghold,
			Map<Structure<?>, StructureSeparationSettings> config,
			CallbackInfo ci) {
		addRadioTowers();
	}

	@Inject(method = "<init>(Z)V", at = @At("RETURN"))
	private void radiotowers$addSpacingBool(boolean flag, CallbackInfo ci) {
		addRadioTowers();
	}

	private void addRadioTowers() {
		if (!RadiotowersModStructures.ready || field_236193_d_ == null) {
			return;
		}
		if (!RadiotowersModStructures.RADIO_TOWER.isPresent()) {
			return;
		}

		// Working on a HashMap copy means the map the field held is never written to, and
		// putIfAbsent keeps any entry already present for either structure.
		Map<Structure<?>, StructureSeparationSettings> copy = new HashMap<>(field_236193_d_);
		RadiotowersModStructures.putIfAbsent(
				copy,
				RadiotowersModStructures.RADIO_TOWER.get(),
				RadiotowersModStructures.towerSettings());
		if (RadiotowersModStructures.AIRDROP.isPresent()) {
			RadiotowersModStructures.putIfAbsent(
					copy,
					RadiotowersModStructures.AIRDROP.get(),
					RadiotowersModStructures.airdropSettings());
		}
		field_236193_d_ = copy;
	}
}

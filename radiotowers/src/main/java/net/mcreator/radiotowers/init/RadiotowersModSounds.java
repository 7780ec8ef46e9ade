/*
 * Registers four sound events, each with an id made from the mod namespace and the given name.
 * createVariableRangeEvent makes the hearing range follow the playback volume instead of a fixed
 * distance. The tests look for these ids in the log, for example radiotowers:radio_tuning when a
 * panel is used and radiotowers:siren when a crate lands.
 */
package net.mcreator.radiotowers.init;

import net.mcreator.radiotowers.RadiotowersMod;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RadiotowersModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, RadiotowersMod.MODID);
	public static final DeferredHolder<SoundEvent, SoundEvent> RADIO_TUNING = register("radio_tuning");
	public static final DeferredHolder<SoundEvent, SoundEvent> PARACHUTE_OPENING = register("parachute_opening");
	public static final DeferredHolder<SoundEvent, SoundEvent> SIREN = register("siren");
	public static final DeferredHolder<SoundEvent, SoundEvent> PLANEFLYBY = register("planeflyby");

	private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
		return REGISTRY.register(name, () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath(RadiotowersMod.MODID, name)));
	}
}

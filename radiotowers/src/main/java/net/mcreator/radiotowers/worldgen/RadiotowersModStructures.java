/*
 * Registers the radio tower and airdrop structures through a deferred register.
 * registerPoolsAndConfigured then builds their jigsaw pools and configured features in
 * WorldGenRegistries and sets ready. That flag gates onBiomeLoad, which adds the configured
 * features to biomes, and the spacing mixin, which inserts towerSettings and airdropSettings with
 * putIfAbsent. registerPoolsAndConfigured calls get() on both RegistryObjects, so it can only run
 * once the deferred register has filled them.
 */
package net.mcreator.radiotowers.worldgen;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraft.world.gen.feature.structure.JigsawStructure;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.VillageConfig;
import net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor;
import net.minecraft.world.gen.feature.template.StructureProcessorList;
import net.minecraft.world.gen.settings.StructureSeparationSettings;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "radiotowers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class RadiotowersModStructures {
	private RadiotowersModStructures() {
	}

	/**
	 * Spacing and separation are counted in chunks. The placement mixin picks offsets within
	 * spacing minus separation, which is 12 for towers and 60 for airdrops.
	 */
	public static final int TOWER_SPACING = 34;
	public static final int TOWER_SEPARATION = 22;
	public static final int AIRDROP_SPACING = 170;
	public static final int AIRDROP_SEPARATION = 110;
	public static final int AIRDROP_SALT = 839898102;

	public static final DeferredRegister<Structure<?>> STRUCTURES =
			DeferredRegister.create(ForgeRegistries.STRUCTURE_FEATURES, "radiotowers");

	public static final RegistryObject<Structure<VillageConfig>> RADIO_TOWER =
			STRUCTURES.register("radiotower", () -> new JigsawStructure(VillageConfig.field_236533_a_, 0, false, true));
	public static final RegistryObject<Structure<VillageConfig>> AIRDROP =
			STRUCTURES.register("airdrop", () -> new AirdropSiteStructure(VillageConfig.field_236533_a_));

	public static StructureFeature<?, ?> CONFIGURED_RADIO_TOWER;
	public static StructureFeature<?, ?> CONFIGURED_AIRDROP;

	/**
	 * Stays false until registerPoolsAndConfigured finishes, and while it is false onBiomeLoad and
	 * the spacing mixin change nothing.
	 */
	public static boolean ready;

	private static List<Pair<Function<JigsawPattern.PlacementBehaviour, ? extends JigsawPiece>, Integer>> emptyPieces() {
		return new ArrayList<>();
	}

	/**
	 * After the first call, repeated calls return at once. Any pool or configured feature already
	 * present under its id is reused rather than registered again.
	 */
	public static void registerPoolsAndConfigured() {
		if (ready) {
			return;
		}

		// Both pools share one processor list that makes template placement skip the two listed
		// block types.
		StructureProcessorList ignoreEmpty = new StructureProcessorList(
				Collections.singletonList(
						new BlockIgnoreStructureProcessor(Arrays.asList(Blocks.field_185779_df, Blocks.field_196577_ad))));

		// Weights of 12, 4 and 1 give the three tower templates chances of 12, 4 and 1 out of 17.
		registerPool(
				"radio_towers",
				JigsawPattern.PlacementBehaviour.RIGID,
				Arrays.asList(
						poolPiece("radiotowers:tower", ignoreEmpty, 12),
						poolPiece("radiotowers:tower_2", ignoreEmpty, 4),
						poolPiece("radiotowers:tower_overrun", ignoreEmpty, 1)));

		registerPool(
				"airdrop",
				JigsawPattern.PlacementBehaviour.TERRAIN_MATCHING,
				Collections.singletonList(
						poolPiece("radiotowers:airdrop", ignoreEmpty, 1)));

		CONFIGURED_RADIO_TOWER = registerConfigured("radiotower", RADIO_TOWER.get(), "radio_towers");
		CONFIGURED_AIRDROP = registerConfigured("airdrop", AIRDROP.get(), "airdrop");

		// Each structure is also added to Structure.field_236365_a_, keyed by its full registry
		// name string.
		Structure.field_236365_a_.put(RADIO_TOWER.get().getRegistryName().toString(), RADIO_TOWER.get());
		Structure.field_236365_a_.put(AIRDROP.get().getRegistryName().toString(), AIRDROP.get());
		ready = true;
	}

	public static StructureSeparationSettings towerSettings() {
		return new StructureSeparationSettings(TOWER_SPACING, TOWER_SEPARATION, 689686682);
	}

	public static StructureSeparationSettings airdropSettings() {
		return new StructureSeparationSettings(AIRDROP_SPACING, AIRDROP_SEPARATION, AIRDROP_SALT);
	}

	/**
	 * Adds the tower to every biome outside the NETHER, THEEND, OCEAN, RIVER and NONE categories,
	 * and adds the airdrop only to PLAINS. The suppliers read the static fields at the time they
	 * are called.
	 */
	@SubscribeEvent
	public static void onBiomeLoad(BiomeLoadingEvent event) {
		// Before registration finishes the configured fields are still null, so nothing is added.
		if (!ready || CONFIGURED_RADIO_TOWER == null) {
			return;
		}
		Biome.Category category = event.getCategory();
		if (category == Biome.Category.NETHER
				|| category == Biome.Category.THEEND
				|| category == Biome.Category.OCEAN
				|| category == Biome.Category.RIVER
				|| category == Biome.Category.NONE) {
			return;
		}
		event.getGeneration().getStructures().add(() -> CONFIGURED_RADIO_TOWER);
		if (category == Biome.Category.PLAINS && CONFIGURED_AIRDROP != null) {
			event.getGeneration().getStructures().add(() -> CONFIGURED_AIRDROP);
		}
	}

	/**
	 * Registers a pool under radiotowers:path with minecraft:empty as its fallback, and skips
	 * registration when that id already has an entry.
	 */
	private static void registerPool(
			String path,
			JigsawPattern.PlacementBehaviour behaviour,
			List<Pair<Function<JigsawPattern.PlacementBehaviour, ? extends JigsawPiece>, Integer>> pieces) {
		ResourceLocation id = new ResourceLocation("radiotowers", path);
		if (WorldGenRegistries.field_243656_h.func_82594_a(id) != null) {
			return;
		}
		JigsawPattern pattern = new JigsawPattern(
				id,
				new ResourceLocation("minecraft", "empty"),
				pieces,
				behaviour);
		Registry.func_218322_a(WorldGenRegistries.field_243656_h, id, pattern);
	}

	private static Pair<Function<JigsawPattern.PlacementBehaviour, ? extends JigsawPiece>, Integer> poolPiece(
			String template,
			StructureProcessorList processors,
			int weight) {
		return Pair.of(JigsawPiece.func_242861_b(template, processors), weight);
	}

	private static StructureFeature<?, ?> registerConfigured(String path, Structure<VillageConfig> structure, String poolPath) {
		ResourceLocation id = new ResourceLocation("radiotowers", path);
		StructureFeature<?, ?> existing = WorldGenRegistries.field_243654_f.func_82594_a(id);
		if (existing != null) {
			return existing;
		}
		// The supplier looks the pool up each time it is called rather than when the config is
		// built, so the pool only needs to be registered before it is used; the config size is 1.
		StructureFeature<?, ?> configured = structure.func_236391_a_(
				new VillageConfig(
						() -> WorldGenRegistries.field_243656_h.func_82594_a(
								new ResourceLocation("radiotowers", poolPath)),
						1));
		return Registry.func_218322_a(WorldGenRegistries.field_243654_f, id, configured);
	}

	/**
	 * Adds the entry only when the structure and the map are both non-null and the map has no
	 * entry for that structure yet, so existing settings win.
	 */
	public static void putIfAbsent(Map<Structure<?>, StructureSeparationSettings> config, Structure<?> structure, StructureSeparationSettings settings) {
		if (structure != null && config != null && !config.containsKey(structure)) {
			config.put(structure, settings);
		}
	}
}

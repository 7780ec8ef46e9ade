/*
 * Registers the mod's deferred registries and network payloads on the mod bus, and subscribes this
 * instance to the game bus for server start and server tick. When the JVM is started with the
 * system property radiotowers.runSelfTest set to true, server start first checks that the tower
 * structure is registered, enabled in every registered DTC biome and can be found. It then builds
 * a small test site at chunk (0, 0) and spawns an airdrop entity there. selfTestServer is the
 * state shared by the two handlers: once it is set, serverTick waits 40 ticks, checks for a filled
 * crate at selfTestDropPos, logs PASS or FAIL and stops the server.
 */
package net.mcreator.radiotowers;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Optional;

import net.mcreator.radiotowers.block.entity.AirdropCrateBlockEntity;
import net.mcreator.radiotowers.entity.AirdropentityEntity;
import net.mcreator.radiotowers.init.RadiotowersModBlockEntities;
import net.mcreator.radiotowers.init.RadiotowersModBlocks;
import net.mcreator.radiotowers.init.RadiotowersModEntities;
import net.mcreator.radiotowers.init.RadiotowersModItems;
import net.mcreator.radiotowers.init.RadiotowersModMenus;
import net.mcreator.radiotowers.init.RadiotowersModSounds;
import net.mcreator.radiotowers.init.RadiotowersModTabs;
import net.mcreator.radiotowers.init.RadiotowersWorldgenRegistries;
import net.mcreator.radiotowers.network.BasePanelActionMessage;
import net.mcreator.radiotowers.network.BaseStatusPacket;
import net.mcreator.radiotowers.network.CallAirdropPayload;
import net.mcreator.radiotowers.network.OpenCallAirdropPacket;
import net.mcreator.radiotowers.network.OpenRadioPanelPayload;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// Mod entry point: wires registries, networking and an optional self-test
@Mod("radiotowers")
public final class RadiotowersMod {
	/**
	 * Namespace used both for the payload registrar and for the tower structure id looked up by
	 * the self-test.
	 */
	public static final String MODID = "radiotowers";
	public static final Logger LOGGER = LogManager.getLogger(RadiotowersMod.class);
	/**
	 * Non-null only while a self-test result is still pending; serverTick treats it as its on
	 * switch and clears it after the single check.
	 */
	private MinecraftServer selfTestServer;
	private BlockPos selfTestDropPos;
	/**
	 * Incremented by serverTick once the test has started; the crate check runs when it reaches
	 * 40.
	 */
	private int selfTestTicks;

	public RadiotowersMod(IEventBus modEventBus) {
		// Registering this instance is what makes the @SubscribeEvent methods below receive server
		// start and tick events.
		NeoForge.EVENT_BUS.register(this);
		RadiotowersModSounds.REGISTRY.register(modEventBus);
		RadiotowersModBlocks.REGISTRY.register(modEventBus);
		RadiotowersModBlockEntities.REGISTRY.register(modEventBus);
		RadiotowersModEntities.REGISTRY.register(modEventBus);
		RadiotowersModItems.REGISTRY.register(modEventBus);
		RadiotowersModTabs.REGISTRY.register(modEventBus);
		RadiotowersModMenus.REGISTRY.register(modEventBus);
		RadiotowersWorldgenRegistries.register(modEventBus);
		// Payload types can only be registered inside RegisterPayloadHandlersEvent, so
		// registration is deferred to that listener.
		modEventBus.addListener(this::registerNetworking);
	}

	@SubscribeEvent
	public void serverStarted(ServerStartedEvent event) {
		// Boolean.getBoolean reads a JVM system property, not a config value, so selfTestServer
		// stays null and serverTick does nothing unless the property is set.
		if (!Boolean.getBoolean("radiotowers.runSelfTest"))
			return;
		this.selfTestServer = event.getServer();
		ServerLevel overworld = this.selfTestServer.overworld();
		// Throws IllegalStateException out of this handler if the tower entry is missing or a
		// registered DTC biome excludes it; a tower that merely cannot be found is only logged.
		verifyTowerCanBeLocated(overworld);
		overworld.getChunk(0, 0);
		// Keeps chunk (0, 0) loaded so the drop entity goes on ticking and can land during the
		// 40-tick wait.
		overworld.setChunkForced(0, 0, true);
		// For example, a sea level of 63 gives y = 67, so the crate should appear at (2, 67, 0).
		int y = overworld.getSeaLevel()+4;
		this.selfTestDropPos = new BlockPos(2, y, 0);
		overworld.setBlock(this.selfTestDropPos.below(), Blocks.STONE.defaultBlockState(), 3);
		// The stone gives the drop a floor, and clearing the target block ensures a crate found
		// there later was placed by the drop.
		overworld.setBlock(this.selfTestDropPos, Blocks.AIR.defaultBlockState(), 3);
		overworld.setBlock(new BlockPos(0,y,0), RadiotowersModBlocks.RADIO_PANEL.get().defaultBlockState(), 3);
		AirdropentityEntity drop = new AirdropentityEntity(RadiotowersModEntities.AIRDROPENTITY.get(), overworld);
		drop.configure(2, y, 0, 0, List.of(), List.of());
		// Block centre (2.5, 0.5), 1.1 blocks above the target, so the entity starts just over the
		// cleared block.
		drop.setPos(2.5, y + 1.1, 0.5);
		overworld.addFreshEntity(drop);
		LOGGER.info("[RadioTowers self-test] test airdrop spawned at {}", this.selfTestDropPos);
	}

	private void verifyTowerCanBeLocated(ServerLevel level) {
		Registry<Structure> structures = level.registryAccess().lookupOrThrow(Registries.STRUCTURE);
		Holder.Reference<Structure> tower = structures.get(Identifier.fromNamespaceAndPath(MODID, "radiotower"))
				.orElseThrow(() -> new IllegalStateException("RadioTowers tower registry entry missing"));
		verifyDtcBiomesAllowed(level, tower.value());

		Pair<BlockPos, Holder<Structure>> result = level.getChunkSource().getGenerator()
				.findNearestMapStructure(level, HolderSet.direct(tower), BlockPos.ZERO, 128, false);
		if (result == null) {
			LOGGER.error("[RadioTowers self-test] FAIL: no tower found within 128 chunks");
			return;
		}
		LOGGER.info("[RadioTowers self-test] PASS: tower located at {}", result.getFirst());
	}

	/**
	 * Biomes from the dtc_settlements namespace that are not registered are skipped, so the check
	 * passes without them, while any registered one missing from the tower's biome set stops the
	 * test with an exception.
	 */
	private static void verifyDtcBiomesAllowed(ServerLevel level, Structure tower) {
		List<Identifier> biomeIds = List.of(
			Identifier.fromNamespaceAndPath("dtc_settlements", "burnt_forest/ash_lowland"),
			Identifier.fromNamespaceAndPath("dtc_settlements", "burnt_forest/charred_woodland"),
			Identifier.fromNamespaceAndPath("dtc_settlements", "desert/pale_sand_lowland"),
			Identifier.fromNamespaceAndPath("dtc_settlements", "desert/sandstone_flats"),
			Identifier.fromNamespaceAndPath("dtc_settlements", "radioactive/dead_woodland"),
			Identifier.fromNamespaceAndPath("dtc_settlements", "radioactive/rubble_lowland"),
			Identifier.fromNamespaceAndPath("dtc_settlements", "snow/frozen_lowland"),
			Identifier.fromNamespaceAndPath("dtc_settlements", "snow/pine_woodland"),
			Identifier.fromNamespaceAndPath("dtc_settlements", "start_forest/open_lowland"),
			Identifier.fromNamespaceAndPath("dtc_settlements", "start_forest/pine_meadow")
		);
		Registry<Biome> biomes = level.registryAccess().lookupOrThrow(Registries.BIOME);
		int present = 0;
		for (Identifier biomeId : biomeIds) {
			Optional<Holder.Reference<Biome>> biome = biomes.get(biomeId);
			if (biome.isEmpty())
				continue;
			present++;
			if (!tower.biomes().contains(biome.orElseThrow()))
				throw new IllegalStateException("RadioTowers tower is not enabled in DTC biome " + biomeId);
		}
		// If none of the listed biomes is registered, nothing is logged.
		if (present > 0)
			LOGGER.info("[RadioTowers self-test] PASS: tower enabled in all {} registered DTC biomes", present);
	}

	@SubscribeEvent
	public void serverTick(ServerTickEvent.Post event) {
		if (this.selfTestServer == null)
			return;
		// Pre-increment, so the first tick after start counts as 1 and the check runs on the 40th,
		// about two seconds at 20 ticks per second.
		if (++this.selfTestTicks < 40)
			return;
		ServerLevel overworld = this.selfTestServer.overworld();
		boolean blockOk = overworld.getBlockState(this.selfTestDropPos).is(RadiotowersModBlocks.AIRDROP_CRATE.get());
		// False when there is no block entity, when it is another type, or when the crate is
		// empty.
		boolean inventoryOk = overworld.getBlockEntity(this.selfTestDropPos) instanceof AirdropCrateBlockEntity crate && !crate.isEmpty();
		if (blockOk && inventoryOk)
			LOGGER.info("[RadioTowers self-test] PASS: airdrop crate placed and filled");
		else
			LOGGER.error("[RadioTowers self-test] FAIL: blockOk={}, inventoryOk={}", blockOk, inventoryOk);
		// Stops the server once the single result is logged; nulling the field makes any later
		// ticks return at the first check.
		this.selfTestServer.halt(false);
		this.selfTestServer = null;
	}

	private void registerNetworking(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar(MODID);
		CallAirdropPayload.register(registrar);
		OpenRadioPanelPayload.register(registrar);
		BasePanelActionMessage.register(registrar);
		BaseStatusPacket.register(registrar);
		OpenCallAirdropPacket.register(registrar);
	}
}

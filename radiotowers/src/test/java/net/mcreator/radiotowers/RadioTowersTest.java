/*
 * Plays the mod end to end in a single-player world. Each test builds a new client and integrated
 * server, places panels, crates and towers, sends the mod's packets and ticks the game. It then
 * checks chat lines, saved entity fields, rendered text and the shared console log. Console output
 * goes to a static buffer set up once before any test. Each instance records the buffer length at
 * creation, so logged only searches text written since that instance began.
 */
package net.mcreator.radiotowers;

import static net.mcreator.radiotowers.airdrop.AirdropSpawner.*;
import static net.mcreator.radiotowers.init.RadiotowersModBlocks.*;
import static net.mcreator.radiotowers.init.RadiotowersModEntities.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;
import com.google.gson.JsonParser;
import net.kyori.adventure.nbt.*;
import net.mcreator.radiotowers.block.DirectionalDecorBlock;
import net.mcreator.radiotowers.client.gui.CallAirdropScreen;
import net.mcreator.radiotowers.entity.*;
import net.mcreator.radiotowers.init.*;
import net.mcreator.radiotowers.integration.LegacySavedDataFiles;
import net.mcreator.radiotowers.network.*;
import net.mcreator.radiotowers.worldgen.ClearGroundRandomSpreadPlacement;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

// The mod as the stand-in client loads it; each test plays single player in a new world
class RadioTowersTest {
	/**
	 * Static, so every test writes to one buffer; the static block redirects System.out into it
	 * before the mod loads.
	 */
	static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
	final Minecraft client = new Minecraft();
	final ServerPlayer player;
	final ServerLevel level;
	/**
	 * Recorded when the instance is created, before its world starts, so logged skips output left
	 * by earlier tests.
	 */
	final int logStart = LOG.size();

	static {
		System.setOut(new PrintStream(LOG, true));
		// The property is set before FMLLoader loads the mod, so client.run in the client
		// self-test finds it already present.
		System.setProperty("radiotowers.runClientSelfTest", "true");
		FMLLoader.load(Dist.CLIENT);
	}

	RadioTowersTest() throws Exception {
		// The fixed seed 12345 keeps the terrain and tower positions the same on every run, which
		// ground, tower and the landing asserts depend on.
		client.startIntegratedServer(Files.createTempDirectory("world"), 12345L);
		player = client.getServerPlayer();
		level = player.level();
	}

	/**
	 * ISO-8859-1 decodes exactly one char per byte, so the byte count stored in logStart is also
	 * the right char offset for substring.
	 */
	boolean logged(String text) { return LOG.toString(StandardCharsets.ISO_8859_1).substring(logStart).contains(text); }

	// The ground block at x, z, with the player standing on it
	BlockPos ground(int x, int z) {
		// The player is left standing at x, z, so later range checks on the server measure from
		// this spot.
		player.setPos(x, level.getChunkSource().getGenerator().terrainHeight(x, z), z);
		return player.blockPosition().below();
	}

	BlockPos place(BlockPos pos, Supplier<? extends Block> block) {
		// Flag 3 both updates neighbours and sends the change to clients.
		level.setBlock(pos, block.get().defaultBlockState(), 3);
		return pos;
	}

	/**
	 * Panels always go at x 4, z 0, one block above the ground, so a player moved there by
	 * ground(4, 0) is in range.
	 */
	BlockPos panel() { return place(ground(4, 0).above(), RADIO_PANEL); }

	/**
	 * Calls the block's empty-hand use directly, with a hit at the origin on the top face of pos.
	 */
	void use(BlockPos pos) { level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false)); }

	/**
	 * Each runTick advances the game by one tick, so 20 calls make one second.
	 */
	void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			client.runTick();
	}

	<T> T find(Class<T> type) { return level.entities.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null); }

	/**
	 * Matches on the start of the label, so buttons whose text ends with a price or count still
	 * match. It throws if the current screen has no such button.
	 */
	Button button(String label) {
		return (Button) client.gui.screen().children().stream().filter(widget -> widget.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
	}

	/**
	 * Returns the fields saveWithoutId writes, keyed by tag name, so tests compare saved values
	 * directly.
	 */
	static Map<String, Object> saved(Entity entity) {
		ValueOutput output = new ValueOutput();
		entity.saveWithoutId(output);
		return output.values;
	}

	/**
	 * Reads one saved field of the first plane found in the level.
	 */
	Object plane(String key) { return saved(find(PlaneentityEntity.class)).get(key); }

	Holder<Structure> towerType() { return level.registryAccess().lookupOrThrow(Registries.STRUCTURE).get(Identifier.parse("radiotowers:radiotower")).orElseThrow(); }

	// The nearest tower's start, in its chunk as first reached
	StructureStart tower() {
		// Searches up to 128 around the origin for the nearest tower. The structure lookup then
		// uses the cleared block above the ground at the found spot, so that column must lie
		// inside a tower piece.
		BlockPos pos = level.getChunkSource().getGenerator().findNearestMapStructure(level, HolderSet.direct(towerType()), BlockPos.ZERO, 128, false).getFirst();
		return level.structureManager().getStructureWithPieceAt(place(ground(pos.getX(), pos.getZ()).above(), () -> AIR), holder -> true);
	}

	BaseContainerBlockEntity drop(BlockPos target, List<String> ids, List<Integer> amounts) {
		// The crate entity is aimed at target, started two blocks above it and centred, then given
		// 20 ticks to fall.
		AirdropentityEntity drop = new AirdropentityEntity(AIRDROPENTITY.get(), level);
		drop.configure(target.getX(), target.getY(), target.getZ(), 0, ids, amounts);
		drop.setPos(target.getX() + 0.5, target.getY() + 2, target.getZ() + 0.5);
		level.addFreshEntity(drop);
		tick(20);
		// The crate can end at the target or one block above it, so the helper takes whichever
		// block entity exists and throws if neither does.
		return (BaseContainerBlockEntity) Objects.requireNonNullElse(level.getBlockEntity(target), level.getBlockEntity(target.above()));
	}

	@Test
	void loadingRegistersTheModsContent() {
		// Five, matching the five items accepted in RadiotowersModTabs.
		assertEquals(5, RadiotowersModTabs.RADIO_TOWERS.get().getDisplayItems().size());
		// All five packet types must have a handler registered once the mod has loaded.
		assertTrue(PayloadRegistrar.HANDLERS.keySet().containsAll(List.of(CallAirdropPayload.TYPE, OpenRadioPanelPayload.TYPE, BasePanelActionMessage.TYPE,
				BaseStatusPacket.TYPE, OpenCallAirdropPacket.TYPE)));
	}

	@Test
	void theRadioPanelOpensTheCallScreenForItself() {
		use(panel());
		assertTrue(logged("sound radiotowers:radio_tuning"));
		// The button labelled "Standard" calls an airdrop, and the server's confirmation is then
		// the only chat line.
		button("Standard").onPress();
		assertEquals(List.of("RadioTowers: Versorgungsflug gestartet."), client.chat);
	}

	@Test
	void theCallScreenSearchesCapsClearsAndCalls() {
		use(panel());
		// The search box is expected to be the screen's first child.
		EditBox search = (EditBox) client.gui.screen().children().get(0);
		search.setValue("radiotowers:metal");
		// Searching by namespaced id finds the metal bars, whose label carries a price of 5.
		assertEquals("Metal Bars  [5 P.]", button("Metal").getMessage().getString());
		search.setValue("netherite");
		for (int press = 0; press < 3; press++)
			button("item.minecraft.netherite_ingot").onPress();
		// Three netherite presses bring the difficulty line to 100 / 100.
		assertTrue(client.render().contains("Schwierigkeit: 100 / 100"));
		button("Auswahl leeren").onPress();
		button("item.minecraft.netherite_ingot").onPress();
		search.setValue("bread");
		button("item.minecraft.bread").onPress();
		// Pressing − and then bread again leaves bread at 1, as the final plane fields show.
		button("−").onPress();
		button("item.minecraft.bread").onPress();
		button("Airdrop rufen").onPress();
		// The plane stores the chosen ids and quantities as comma-joined strings, in the order
		// they were picked.
		assertEquals(List.of("minecraft:netherite_ingot,minecraft:bread", "1,1"), List.of(plane("ItemIds"), plane("Quantities")));
	}

	@Test
	void theServerChecksRangePanelAndCooldownAndFiltersTheItems() {
		BlockPos panel = panel();
		// The first call targets the block above the panel and the second is sent from 30 blocks
		// away; neither spawns any entity.
		ClientPacketDistributor.sendToServer(new CallAirdropPayload(panel.above(), 0, List.of(), List.of()));
		player.setPos(30, 0, 0);
		ClientPacketDistributor.sendToServer(new CallAirdropPayload(panel, 0, List.of(), List.of()));
		assertTrue(level.entities.isEmpty());
		ground(4, 0);
		List<String> ids = List.of("minecraft:dirt", "no id", "minecraft:torch", "minecraft:arrow", "minecraft:totem_of_undying", "minecraft:diamond");
		// The server keeps torch, arrow and diamond, raising torch's 0 to 1 and lowering arrow's
		// 200 to 64. Dirt, the bad id and the totem are dropped, and the resulting difficulty is
		// 85.
		ClientPacketDistributor.sendToServer(new CallAirdropPayload(panel, 0, ids, List.of(1, 1, 0, 200, 3, 2)));
		// An immediate second call hits the 600-second wait and only adds the second chat line.
		ClientPacketDistributor.sendToServer(new CallAirdropPayload(panel, 0, List.of(), List.of()));
		assertEquals(List.of("RadioTowers: Versorgungsflug gestartet.", "RadioTowers: Nächster Airdrop in 600 Sekunden."), client.chat);
		assertEquals(List.of("minecraft:torch,minecraft:arrow,minecraft:diamond", "1,64,2", 85), List.of(plane("ItemIds"), plane("Quantities"), plane("Difficulty")));
	}

	@Test
	void airdropsLandBesideTheTowerOnDryFlatSturdyGround() {
		BoundingBox box = tower().getBoundingBox();
		BlockPos target = resolveLandingTarget(level, place(new BlockPos(box.minX() + 2, box.minY() + 3, box.minZ() + 2), RADIO_PANEL));
		// The landing spot lies exactly 5 blocks beyond the tower's bounding box, measured along
		// whichever axis is farther out.
		assertEquals(5, Math.max(Math.max(box.minX() - target.getX(), target.getX() - box.maxX()), Math.max(box.minZ() - target.getZ(), target.getZ() - box.maxZ())));
		BlockPos panel = ground(4, 0).above();
		// Water is put under the first spot; each following line spoils the newest spot and
		// resolves again.
		BlockPos water = place(resolveLandingTarget(level, panel).below(), () -> WATER);
		BlockPos trash = place(resolveLandingTarget(level, panel).below(), TRASHBLOCK);
		// Puts stone beside the spot and a second stone on top of it, and returns the upper
		// stone's position, so slope.offset(-1, -1, 0) is the spot that was spoiled.
		BlockPos slope = place(place(resolveLandingTarget(level, panel).offset(1, 0, 0), () -> STONE).above(), () -> STONE);
		// Water, the trash block and the step each push the target somewhere new, so all four
		// positions differ.
		assertEquals(4, Set.of(water.above(), trash.above(), slope.offset(-1, -1, 0), resolveLandingTarget(level, panel)).size());
		// A panel at x 180 resolves to a landing spot at x 175, with y and z unchanged.
		assertEquals(new BlockPos(175, 63, 0), resolveLandingTarget(level, new BlockPos(180, 63, 0)));
	}

	@Test
	void thePlaneReleasesTheCrateOverTheTargetOrAfterThirtySeconds() {
		spawn(level, panel(), 0, List.of(), List.of());
		int targetX = (Integer) plane("TargetX");
		tick(170);
		// After 170 ticks the crate entity hangs over the target column, centred on it.
		assertEquals(targetX + 0.5, find(AirdropentityEntity.class).getX());
		assertTrue(find(PlaneentityEntity.class) == null && logged("sound radiotowers:planeflyby"));
		PlaneentityEntity far = new PlaneentityEntity(PLANEENTITY.get(), level);
		far.setPos(-1000, 120, 0);
		level.addFreshEntity(far);
		// A plane that never nears its target survives 600 ticks (thirty seconds) and is gone on
		// the next tick.
		tick(600);
		assertNotNull(find(PlaneentityEntity.class));
		tick(1);
		assertNull(find(PlaneentityEntity.class));
	}

	@Test
	void theCrateLandsFilledWithStacks() {
		BaseContainerBlockEntity crate = drop(place(ground(4, 0).above(), () -> STONE),
				List.of("minecraft:arrow", "Bad Id", "minecraft:stone_sword", "minecraft:bow"), List.of(100, 1, 1, 30));
		// The 100 arrows split into 64 and 36, the bad id is skipped, and the sword takes slot 2.
		// The unstackable bows fill the remaining slots through slot 26.
		assertEquals(List.of(64, 36, 1, 1), List.of(crate.getItem(0).getCount(), crate.getItem(1).getCount(), crate.getItem(2).getCount(),
				crate.getItem(26).getCount()));
		assertTrue(logged("sound radiotowers:siren"));
		// A drop with empty lists lands with 16 items in slot 0.
		assertEquals(16, drop(ground(10, 0).above(), List.of(), List.of()).getItem(0).getCount());
	}

	@Test
	void theCrateOpensItsMenuAndKeepsItsItems() {
		BaseContainerBlockEntity crate = drop(ground(4, 0).above(), List.of(), List.of());
		ValueOutput output = new ValueOutput();
		crate.saveWithoutMetadata(output);
		crate.setItem(0, ItemStack.EMPTY);
		// Clearing slot 0 and then reloading the saved data brings the bread back.
		crate.loadWithComponents(new ValueInput(output.values));
		use(crate.getBlockPos());
		assertTrue(client.screenTexts.contains("16x item.minecraft.bread"));
		// A quick move of crate slot 0 puts the 16 bread into inventory index 8, the rightmost
		// hotbar slot.
		player.containerMenu.clicked(0, 0, ClickType.QUICK_MOVE, player);
		assertEquals(16, player.getInventory().getItem(8).getCount());
	}

	@Test
	void flightEntitiesSaveAndLoadTheirFlight() {
		PlaneentityEntity plane = new PlaneentityEntity(PLANEENTITY.get(), level);
		plane.configure(1, 2, 3, 7, List.of("minecraft:bow", "minecraft:apple"), List.of(1, 5));
		PlaneentityEntity loaded = new PlaneentityEntity(PLANEENTITY.get(), level);
		loaded.load(new ValueInput(saved(plane)));
		assertEquals(saved(plane), saved(loaded));
		// A Quantities value that is not a number loads as 1.
		loaded.load(new ValueInput(Map.of("Quantities", "x")));
		assertEquals("1", saved(loaded).get("Quantities"));
	}

	@Test
	void towersStandOnDryGroundFilledWithStone() {
		StructureStart start = tower();
		BoundingBox box = start.getBoundingBox();
		BlockPos base = place(new BlockPos(box.minX(), box.minY(), box.minZ()), METAL_BARS);
		// Turns the bars at the corner into air, air below it, and stone above it, so tower
		// placement has a gap under its corner.
		place(place(place(base.above(), () -> STONE).offset(0, -2, 0), () -> AIR).above(), () -> AIR);
		start.placeInChunk(level, level.structureManager(), level.getChunkSource().getGenerator(), null, box, null);
		// After placement, the gap below the corner and its neighbour are stone.
		assertTrue(level.getBlockState(base.offset(0, -2, 0)).is(STONE) && level.getBlockState(base.offset(1, -1, 0)).is(STONE));
		// A tower start in chunk 11, 0 is rejected.
		assertFalse(towerType().value().generate(towerType(), level.getChunkSource().getGenerator(), new RandomState(), 12345L, new ChunkPos(11, 0), level).isValid());
		String placement = "{\"salt\": 1, \"spacing\": 9, \"separation\": 9, \"structure_set\": \"radiotowers:x\"}";
		// The placement codec rejects a separation equal to the spacing.
		assertTrue(ClearGroundRandomSpreadPlacement.CODEC.decode(JsonParser.parseString(placement).getAsJsonObject()).result().isEmpty());
	}

	@Test
	void theServerSelfTestPassesAndHalts() throws Exception {
		System.setProperty("radiotowers.runSelfTest", "true");
		MinecraftServer server = new MinecraftServer(Files.createTempDirectory("world"), 12345L);
		server.start();
		// The property is cleared as soon as the server has started, so later tests never run the
		// server self-test.
		System.clearProperty("radiotowers.runSelfTest");
		for (int tick = 0; server.isRunning() && tick < 100; tick++)
			server.tickServer();
		// The server must stop by itself within 100 ticks after logging both PASS lines.
		assertTrue(!server.isRunning() && logged("PASS: tower located at") && logged("PASS: airdrop crate placed and filled"));
	}

	@Test
	void theClientSelfTestPassesAndStops() {
		// Runs the client self-test that the static block enabled; it must end on the call screen.
		client.run();
		assertTrue(client.gui.screen() instanceof CallAirdropScreen && logged("PASS: screen rendered on Vulkan"));
	}

	@Test
	void planesAndCratesAreDrawnAsTheirItems() {
		spawn(level, panel(), 0, List.of(), List.of());
		tick(2);
		assertEquals(RadiotowersModItems.PLANE_DISPLAY.get(), client.entitiesDrawn.items.get(0).stack().getItem());
		// The plane model's local +z axis, after the pose, points along the diagonal where x
		// equals z, with x above 0.7.
		Vector3f nose = client.entitiesDrawn.items.get(0).pose().transformDirection(new Vector3f(0, 0, 1)).normalize();
		assertTrue(Math.abs(nose.x - nose.z) < 1e-4 && nose.x > 0.7);
		tick(170);
		// Once the crate has been released, the first item drawn is the crate item.
		assertEquals(RadiotowersModItems.AIRDROP_CRATE.get(), client.entitiesDrawn.items.get(0).stack().getItem());
	}

	@Test
	void decorativeBlocksFaceThePlayerAndTheTrashBlockIsLowAndSlow() {
		BlockPos ground = ground(4, 0);
		player.setYRot(90);
		((BlockItem) RadiotowersModItems.METAL_BARS.get()).place(new BlockPlaceContext(player, new BlockHitResult(Vec3.ZERO, Direction.UP, ground, false)));
		assertEquals(Direction.EAST, level.getBlockState(ground.above()).getValue(DirectionalDecorBlock.FACING));
		// The trash block is 13/16 of a block high and slows movement across it.
		assertTrue(TRASHBLOCK.get().getShape(null, level, ground, null).maxY() == 13 / 16.0 && TRASHBLOCK.get().getSpeedFactor() < 1);
	}

	@Test
	void theDeadAirBaseStatusReachesTheCallScreen() {
		BlockPos panel = panel();
		use(panel);
		ClientPacketDistributor.sendToServer(new BasePanelActionMessage(panel, BasePanelActionMessage.SET));
		// Setting the base at the panel shows its coordinates with a check mark on the call
		// screen.
		assertTrue(client.render().contains("Base at 4, " + panel.getY() + ", 0 ✔"));
		ClientPacketDistributor.sendToServer(new BasePanelActionMessage(panel, BasePanelActionMessage.UNSET));
		ClientPacketDistributor.sendToServer(new BasePanelActionMessage(panel, BasePanelActionMessage.QUERY));
		// After unsetting the base and querying again, the screen reports that no base is set.
		assertTrue(client.render().contains("No base set"));
	}

	@Test
	void theOpenCallAirdropPacketOpensTheScreen() {
		PacketDistributor.sendToPlayer(player, new OpenCallAirdropPacket(BlockPos.ZERO));
		// The server-to-client packet opens the call screen even for the origin position.
		assertInstanceOf(CallAirdropScreen.class, client.gui.screen());
	}

	@Test
	void legacySavedDataIsReadForEachDimension() throws Exception {
		ServerLevel nether = new ServerLevel(level.getServer(), ResourceKey.create(Registries.DIMENSION, Identifier.parse("the_nether")), null);
		// With no file present, nothing is read.
		assertNull(LegacySavedDataFiles.readLegacy(level, "a"));
		for (String file : List.of("data/a.dat", "dimensions/minecraft/the_nether/data/a.dat", "data/b.dat")) {
			Path path = level.getServer().getWorldPath(LevelResource.ROOT).resolve(file);
			Files.createDirectories(path.getParent());
			// Writes gzip-compressed tags: key "A" in both a.dat files and key "data" in b.dat.
			BinaryTagIO.writer().write(CompoundBinaryTag.builder().putInt(file.endsWith("b.dat") ? "data" : "A", 1).build(), path, BinaryTagIO.Compression.GZIP);
		}
		// The overworld reads data/a.dat, while the nether reads the file under its own dimension
		// folder.
		assertTrue(LegacySavedDataFiles.readLegacy(level, "a").contains("A") && LegacySavedDataFiles.readLegacy(nether, "a").contains("A"));
		// b.dat, whose root holds "data", reads as null.
		assertNull(LegacySavedDataFiles.readLegacy(level, "b"));
	}
}

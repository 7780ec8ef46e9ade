// Stand-in for FML's loader: finds mods by their mods.toml, constructs them, posts the setup events, loads data.
package net.neoforged.fml.loading;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.pools.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.network.event.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public final class FMLLoader {
	private static final List<Path> ROOTS = new ArrayList<>();
	private static IEventBus modBus;

	public static synchronized IEventBus load(Dist dist) {
		if (modBus != null)
			return modBus;
		modBus = BusBuilder.builder().build();
		List.of(Blocks.AIR, Items.AIR);
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			List<Class<?>> classes = new ArrayList<>();
			for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
				Path root = Path.of(url.toURI()).resolve("../..").normalize();
				ROOTS.add(root);
				Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(Path.of(url.toURI()))).results()
						.forEach(modId -> ModList.get().modIds.add(modId.group(1)));
				for (Path file : walk(root, ".class"))
					classes.add(Class.forName(name(root, file).replace('/', '.'), false, loader));
			}
			forEachFile("lang", "assets", (id, json) -> json.getAsJsonObject().entrySet()
					.forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString())));
			for (Class<?> type : classes)
				if (type.isAnnotationPresent(Mod.class))
					type.getConstructor(IEventBus.class).newInstance(modBus);
			for (Class<?> type : classes)
				if (type.isAnnotationPresent(EventBusSubscriber.class) && List.of(type.getAnnotation(EventBusSubscriber.class).value()).contains(dist))
					modBus.register(type);
		} catch (Exception exception) {
			throw new IllegalStateException("Loading the mods failed", exception);
		}
		for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.SOUND_EVENT,
				BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB,
				BuiltInRegistries.STRUCTURE_TYPE, BuiltInRegistries.STRUCTURE_PLACEMENT))
			modBus.post(new RegisterEvent(registry));
		modBus.post(new RegisterPayloadHandlersEvent());
		if (dist == Dist.CLIENT)
			List.of(new FMLClientSetupEvent(), new RegisterClientPayloadHandlersEvent(), new RegisterMenuScreensEvent(),
					new EntityRenderersEvent.RegisterRenderers()).forEach(modBus::post);
		return modBus;
	}

	// The world's biomes, then the mods' biome tags, template pools, structures and structure sets
	public static void loadData(RegistryAccess registries) {
		Registry<Biome> biomes = registries.lookupOrThrow(Registries.BIOME);
		Stream.concat(ChunkGenerator.LAND_BIOMES.stream(), Stream.of("ocean", "river"))
				.forEach(name -> biomes.register(Identifier.withDefaultNamespace(name), new Biome()));
		forEachFile("tags/worldgen/biome", "data", (id, json) -> biomes.tags.put(id, tag(biomes, json)));
		load(registries, "worldgen/template_pool", Registries.TEMPLATE_POOL, StructureTemplatePool.DIRECT_CODEC);
		load(registries, "worldgen/structure", Registries.STRUCTURE, Structure.DIRECT_CODEC);
		load(registries, "worldgen/structure_set", Registries.STRUCTURE_SET, StructureSet.DIRECT_CODEC);
	}

	private static <T> void load(RegistryAccess registries, String kind, ResourceKey<Registry<T>> key, Codec<T> codec) {
		forEachFile(kind, "data", (id, json) -> registries.lookupOrThrow(key).register(id, codec.parse(json).getOrThrow()));
	}

	// Entries are ids or {"id", "required"}; a missing required entry fails the load
	private static HolderSet<Biome> tag(Registry<Biome> biomes, JsonElement json) {
		List<Holder<Biome>> holders = new ArrayList<>();
		for (JsonElement value : json.getAsJsonObject().getAsJsonArray("values")) {
			JsonObject entry = value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
			String id = entry.has("id") ? entry.get("id").getAsString() : value.getAsString();
			Optional<Holder.Reference<Biome>> biome = biomes.get(Identifier.parse(id));
			if (biome.isEmpty() && (!entry.has("required") || entry.get("required").getAsBoolean()))
				throw new IllegalStateException("Biome tag entry " + id + " is missing");
			biome.ifPresent(holders::add);
		}
		return new HolderSet<>(holders);
	}

	// Calls the action for each <folder>/<namespace>/<kind>/<path>.json of the mods, with the id namespace:path
	private static void forEachFile(String kind, String folder, BiConsumer<Identifier, JsonElement> action) {
		try {
			for (Path root : ROOTS)
				for (Path namespace : Files.isDirectory(root.resolve(folder)) ? Files.list(root.resolve(folder)).toList() : List.<Path>of())
					for (Path file : walk(namespace.resolve(kind), ".json"))
						action.accept(Identifier.fromNamespaceAndPath(namespace.getFileName().toString(), name(namespace.resolve(kind), file)),
								JsonParser.parseString(Files.readString(file)));
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	private static List<Path> walk(Path dir, String suffix) throws IOException {
		if (!Files.isDirectory(dir))
			return List.of();
		try (Stream<Path> files = Files.walk(dir)) {
			return files.filter(file -> file.toString().endsWith(suffix)).sorted().toList();
		}
	}

	// The file's path below the folder, with "/" between parts and without its suffix
	private static String name(Path folder, Path file) {
		String path = folder.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
		return path.substring(0, path.lastIndexOf('.'));
	}
}

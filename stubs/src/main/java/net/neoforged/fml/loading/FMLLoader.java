// Stand-in for FML's loader: finds, constructs and sets up the mods, and loads their data.
package net.neoforged.fml.loading;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.io.*;
import java.lang.reflect.Field;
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

public class FMLLoader {
	// Each mod's root, with the paths of its files below it
	private static final Map<Path, List<String>> FILES = new LinkedHashMap<>();
	private static IEventBus modBus;

	public static synchronized IEventBus load(Dist dist) {
		if (modBus != null)
			return modBus;
		modBus = BusBuilder.builder().build();
		List.of(Blocks.AIR, Items.AIR); // vanilla content first
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			List<Class<?>> classes = new ArrayList<>();
			for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
				Path root = Path.of(url.toURI()).resolve("../..").normalize();
				// Mod ids come from a pattern match instead of parsing the toml, so every match
				// counts, wherever it appears in the file.
				Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(Path.of(url.toURI()))).results()
						.forEach(modId -> ModList.get().modIds.add(modId.group(1)));
				try (Stream<Path> files = Files.walk(root)) {
					FILES.put(root, files.map(file -> root.relativize(file).toString().replace(File.separatorChar, '/')).sorted().toList());
				}
				for (String file : FILES.get(root))
					if (file.endsWith(".class"))
						classes.add(Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, loader));
			}
			// Every lang file, of any language, goes into one table, and later files overwrite
			// earlier keys; Minecraft loads only the selected language, through resource packs.
			forEachFile("lang", "assets", (id, json) -> json.getAsJsonObject().entrySet()
					.forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString())));
			// Only a constructor that takes just the event bus is used; FML also accepts
			// constructors that take the mod container or the side.
			for (Class<?> type : classes)
				if (type.isAnnotationPresent(Mod.class))
					type.getConstructor(IEventBus.class).newInstance(modBus);
			for (Class<?> type : classes)
				if (type.isAnnotationPresent(EventBusSubscriber.class) && List.of(type.getAnnotation(EventBusSubscriber.class).value()).contains(dist))
					modBus.register(type);
			for (Field registry : BuiltInRegistries.class.getFields()) // in their order, blocks and items first
				modBus.post(new RegisterEvent((Registry<?>) registry.get(null)));
		} catch (Exception exception) {
			throw new IllegalStateException("Loading the mods failed", exception);
		}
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
		Pattern pattern = Pattern.compile(folder + "/([^/]+)/" + kind + "/(.+)\\.json");
		FILES.forEach((root, files) -> files.stream().map(pattern::matcher).filter(Matcher::matches).forEach(file -> {
			try {
				action.accept(Identifier.fromNamespaceAndPath(file.group(1), file.group(2)), JsonParser.parseString(Files.readString(root.resolve(file.group()))));
			} catch (IOException exception) {
				throw new UncheckedIOException(exception);
			}
		}));
	}
}

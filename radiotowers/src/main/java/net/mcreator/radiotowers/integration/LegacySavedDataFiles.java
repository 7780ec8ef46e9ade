package net.mcreator.radiotowers.integration;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

/** Reads legacy {@code data/<id>.dat} saved-data files directly from the world folder. */
public final class LegacySavedDataFiles {
	private LegacySavedDataFiles() {
	}

	/**
	 * Raw saved-data root for the given level, or {@code null} if the file is missing, unreadable
	 * or already holds a {@code data} compound.
	 */
	public static CompoundTag readLegacy(ServerLevel level, String fileId) {
		try {
			Path worldRoot = level.getServer().getWorldPath(LevelResource.ROOT);
			Identifier dimensionId = level.dimension().identifier();
			Path file;
			if (Level.OVERWORLD.equals(level.dimension())) {
				file = worldRoot.resolve("data").resolve(fileId + ".dat");
			} else {
				// Other dimensions keep their files under dimensions/<namespace>/<path>/data
				// rather than the world's top-level data folder.
				file = worldRoot.resolve("dimensions").resolve(dimensionId.getNamespace()).resolve(dimensionId.getPath())
						.resolve("data").resolve(fileId + ".dat");
			}
			if (!Files.isRegularFile(file))
				return null;
			CompoundTag raw = NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap());
			// A root that already holds a data compound does not count as legacy, so callers get
			// null for it as well.
			if (raw == null || raw.contains("data"))
				return null;
			return raw;
		} catch (Exception ignored) {
			// Any path or read failure also yields null, the same as a missing file.
			return null;
		}
	}
}

// Stand-in: Minecraft
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;
import net.kyori.adventure.nbt.*;

public class NbtIo {
	public static CompoundTag readCompressed(Path file, NbtAccounter accounter) throws IOException {
		BinaryTagIO.Reader reader = accounter.quota() == Long.MAX_VALUE ? BinaryTagIO.unlimitedReader() : BinaryTagIO.reader(accounter.quota());
		return new CompoundTag(reader.read(file, BinaryTagIO.Compression.GZIP));
	}
}

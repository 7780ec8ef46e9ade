// Stand-in: Minecraft
package net.minecraft.network;

import java.io.*;
import net.minecraft.core.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class FriendlyByteBuf {
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();
	private int readIndex;

	public byte readByte() { return written.toByteArray()[readIndex++]; }
	public boolean readBoolean() { return readByte() != 0; }
	public BlockPos readBlockPos() { return new BlockPos(readVarInt(), readVarInt(), readVarInt()); }

	public FriendlyByteBuf writeBoolean(boolean value) {
		written.write(value ? 1 : 0);
		return this;
	}

	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		return writeVarInt(pos.getX()).writeVarInt(pos.getY()).writeVarInt(pos.getZ());
	}

	// Seven bits a byte, the high bit set on all but the last
	public FriendlyByteBuf writeVarInt(int value) {
		for (; (value & ~0x7F) != 0; value >>>= 7)
			written.write(value & 0x7F | 0x80);
		written.write(value);
		return this;
	}

	public int readVarInt() {
		int value = 0;
		// No five-byte limit is enforced here, unlike Minecraft, which throws on a VarInt longer
		// than five bytes.
		for (int shift = 0;; shift += 7) {
			byte part = readByte();
			value |= (part & 0x7F) << shift;
			if (part >= 0)
				return value;
		}
	}

	public FriendlyByteBuf writeUtf(String value, int maxLength) {
		if (value.length() > maxLength)
			throw new IllegalArgumentException("String too big: " + value.length() + " > " + maxLength);
		writeVarInt(value.getBytes(UTF_8).length).written.writeBytes(value.getBytes(UTF_8));
		return this;
	}

	public String readUtf(int maxLength) {
		int length = readVarInt();
		String value = new String(written.toByteArray(), readIndex, length, UTF_8);
		readIndex += length;
		if (value.length() > maxLength)
			throw new IllegalStateException("String too long: " + value.length() + " > " + maxLength);
		return value;
	}
}

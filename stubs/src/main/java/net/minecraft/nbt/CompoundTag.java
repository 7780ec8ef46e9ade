// Stand-in: Minecraft
package net.minecraft.nbt;

import net.kyori.adventure.nbt.*;

public class CompoundTag {
	private final CompoundBinaryTag tag;
	public CompoundTag(CompoundBinaryTag tag) { this.tag = tag; }
	public boolean contains(String key) { return tag.get(key) != null; }
}

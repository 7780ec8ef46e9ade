// Stand-in: Minecraft
package net.minecraft.core;

import com.mojang.serialization.*;

public class Vec3i {
	public static final Codec<Vec3i> CODEC = json -> Codec.list(Codec.INT).parse(json).flatMap(list -> list.size() == 3
			? DataResult.success(new Vec3i(list.get(0), list.get(1), list.get(2))) : DataResult.error(() -> "Need 3 coordinates: " + json));
	protected int x;
	protected int y;
	protected int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }

	public boolean equals(Object other) { return other instanceof Vec3i vec && vec.x == x && vec.y == y && vec.z == z; }

	public int hashCode() { return (y + z * 31) * 31 + x; }

	public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}

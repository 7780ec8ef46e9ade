// Stand-in: Minecraft
package net.minecraft.resources;

import com.mojang.serialization.*;

public record Identifier(String getNamespace, String getPath) implements Comparable<Identifier> {
	public static final Codec<Identifier> CODEC = json -> Codec.STRING.parse(json).flatMap(value -> {
		Identifier id = tryParse(value);
		return id == null ? DataResult.error(() -> "Not a valid id: " + value) : DataResult.success(id);
	});

	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+"))
			throw new IllegalArgumentException("Bad id " + namespace + ":" + path);
		return new Identifier(namespace, path);
	}

	public static Identifier withDefaultNamespace(String path) { return fromNamespaceAndPath("minecraft", path); }

	public static Identifier parse(String id) {
		int colon = id.indexOf(':');
		// An empty namespace, as in ":stone", is rejected here, where Minecraft reads it as
		// minecraft.
		return colon < 0 ? fromNamespaceAndPath("minecraft", id) : fromNamespaceAndPath(id.substring(0, colon), id.substring(colon + 1));
	}

	public static Identifier tryParse(String id) {
		try {
			return parse(id);
		} catch (IllegalArgumentException exception) {
			return null;
		}
	}

	public int compareTo(Identifier other) {
		int path = getPath.compareTo(other.getPath);
		return path != 0 ? path : getNamespace.compareTo(other.getNamespace);
	}

	public String toString() { return getNamespace + ":" + getPath; }
}

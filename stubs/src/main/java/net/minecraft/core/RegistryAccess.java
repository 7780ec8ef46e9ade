// Stand-in: Minecraft
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class RegistryAccess {
	// The registries that the data being loaded refers to by id
	public static RegistryAccess current;
	private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

	public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
		return (Registry<T>) registries.computeIfAbsent(key, k -> new Registry<>((ResourceKey<Registry<T>>) key, null));
	}
}

// Stand-in: NeoForge
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private final ResourceKey<R> key;
	private T value;
	DeferredHolder(ResourceKey<R> key) { this.key = key; }
	void bind(T value) { this.value = value; }

	public T get() {
		if (value == null)
			throw new NullPointerException("Trying to access unbound value: " + key.identifier());
		return value;
	}

	public R value() { return get(); }

	public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
	public Identifier getId() { return key.identifier(); }
}

// Stand-in: Minecraft
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Identifier defaultId;
	private final Map<Identifier, Holder.Reference<T>> entries = new LinkedHashMap<>();
	public final Map<Identifier, HolderSet<T>> tags = new HashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key, Identifier defaultId) {
		this.key = key;
		this.defaultId = defaultId;
	}

	public ResourceKey<? extends Registry<T>> key() { return key; }
	public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(entries.get(id)); }
	public List<Holder<T>> holders() { return new ArrayList<>(entries.values()); }

	/**
	 * Unlike Minecraft's registries, this one never freezes, so registration is accepted at any
	 * time.
	 */
	public Holder.Reference<T> register(Identifier id, T value) {
		if (entries.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + key.identifier());
		entries.put(id, new Holder.Reference<>(ResourceKey.create(key, id), value));
		return entries.get(id);
	}

	public T getValue(Identifier id) {
		Holder.Reference<T> holder = entries.getOrDefault(id, entries.get(defaultId));
		return holder == null ? null : holder.value();
	}

	public Codec<T> byNameCodec() { return json -> holderByNameCodec().parse(json).map(Holder::value); }

	public Codec<Holder<T>> holderByNameCodec() {
		return json -> Identifier.CODEC.parse(json).flatMap(id -> get(id).<DataResult<Holder<T>>>map(DataResult::success)
				.orElseGet(() -> DataResult.error(() -> "Unknown " + key.identifier() + " entry " + id)));
	}

	// "#namespace:path" names a tag, else one id or a list of ids
	public Codec<HolderSet<T>> holderSetCodec() {
		return json -> json.isJsonPrimitive() && json.getAsString().startsWith("#")
				? Optional.ofNullable(tags.get(Identifier.tryParse(json.getAsString().substring(1)))).map(DataResult::success)
						.orElseGet(() -> DataResult.error(() -> "Unknown tag " + json))
				: (json.isJsonArray() ? Codec.list(holderByNameCodec()).parse(json) : holderByNameCodec().parse(json).map(List::of)).map(HolderSet::new);
	}
}

// Stand-in: DataFixerUpper
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

public interface Codec<A> {
	Codec<Boolean> BOOL = primitive(JsonPrimitive::isBoolean, JsonElement::getAsBoolean);
	Codec<Integer> INT = primitive(JsonPrimitive::isNumber, JsonElement::getAsInt);
	Codec<Float> FLOAT = primitive(JsonPrimitive::isNumber, JsonElement::getAsFloat);
	Codec<String> STRING = primitive(JsonPrimitive::isString, JsonElement::getAsString);

	DataResult<A> parse(JsonElement json);

	private static <T> Codec<T> primitive(Predicate<JsonPrimitive> is, Function<JsonElement, T> get) {
		return json -> json.isJsonPrimitive() && is.test(json.getAsJsonPrimitive()) ? DataResult.success(get.apply(json))
				: DataResult.error(() -> "Unexpected " + json);
	}

	static Codec<Integer> intRange(int min, int max) {
		return json -> INT.parse(json).flatMap(value -> value >= min && value <= max ? DataResult.success(value)
				: DataResult.error(() -> "Value " + value + " outside of range [" + min + ":" + max + "]"));
	}

	static <E> Codec<List<E>> list(Codec<E> element) {
		return json -> {
			DataResult<List<E>> result = json.isJsonArray() ? DataResult.success(new ArrayList<>()) : DataResult.error(() -> "Not a list: " + json);
			for (JsonElement entry : json.isJsonArray() ? json.getAsJsonArray() : new JsonArray())
				result = result.flatMap(list -> element.parse(entry).map(value -> {
					list.add(value);
					return list;
				}));
			return result;
		};
	}

	// Reads this codec's value from "type" and decodes the whole object with the codec it names
	default <E> Codec<E> dispatch(Function<E, A> type, Function<A, MapCodec<? extends E>> codec) {
		// The type getter is ignored, and input that is not an object throws from getAsJsonObject,
		// where DataFixerUpper returns an error result.
		return json -> fieldOf("type").decode(json.getAsJsonObject()).flatMap(value -> codec.apply(value).decode(json.getAsJsonObject()).map(e -> e));
	}

	default MapCodec<A> fieldOf(String name) {
		return object -> object.has(name) ? parse(object.get(name)) : DataResult.error(() -> "No key " + name + " in " + object);
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return object -> object.has(name) ? parse(object.get(name)).map(Optional::of) : DataResult.success(Optional.empty());
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return object -> optionalFieldOf(name).decode(object).map(value -> value.orElse(defaultValue));
	}
}

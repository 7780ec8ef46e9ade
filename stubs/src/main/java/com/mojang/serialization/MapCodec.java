// Stand-in: DataFixerUpper
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.function.*;

public interface MapCodec<A> {
	DataResult<A> decode(JsonObject object);
	/**
	 * The getter is ignored; DataFixerUpper uses it for encoding.
	 */
	default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this); }
	default MapCodec<A> validate(Function<A, DataResult<A>> check) { return object -> decode(object).flatMap(check); }
}

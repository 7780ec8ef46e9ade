// Stand-in: DataFixerUpper
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public class DataResult<R> {
	private final R value;
	private final Supplier<String> error;

	private DataResult(R value, Supplier<String> error) {
		this.value = value;
		this.error = error;
	}

	public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
	/**
	 * Errors carry no partial result in this stub, unlike DataFixerUpper.
	 */
	public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
	public Optional<R> result() { return error == null ? Optional.of(value) : Optional.empty(); }
	public <T> DataResult<T> map(Function<? super R, T> function) { return error == null ? success(function.apply(value)) : error(error); }
	public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> function) { return error == null ? function.apply(value) : error(error); }

	public R getOrThrow() {
		if (error != null)
			throw new IllegalStateException(error.get());
		return value;
	}
}

// Stand-in: DataFixerUpper
package com.mojang.serialization.codecs;

import com.mojang.datafixers.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public class RecordCodecBuilder<O, F> {
	private final MapCodec<F> codec;
	public RecordCodecBuilder(MapCodec<F> codec) { this.codec = codec; }

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return builder.apply(new Instance<>()).codec;
	}

	// Decodes the fields in order, then builds the value from them
	public static <O, R> RecordCodecBuilder<O, R> combine(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], R> constructor) {
		return new RecordCodecBuilder<>(object -> {
			// Decoding stops at the first field that fails and reports only that error, whereas
			// DataFixerUpper's record codecs go on and join the errors of every failing field.
			DataResult<Object[]> values = DataResult.success(new Object[fields.size()]);
			for (int i = 0; i < fields.size(); i++) {
				int index = i;
				values = values.flatMap(array -> fields.get(index).codec.decode(object).map(value -> {
					array[index] = value;
					return array;
				}));
			}
			return values.map(constructor);
		});
	}

	public static final class Instance<O> {
		public <T1, T2, T3, T4, T5> Products.P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
				RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
			return new Products.P5<>(List.of(t1, t2, t3, t4, t5));
		}

		public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> Products.P16<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> group(
				RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4,
				RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7, RecordCodecBuilder<O, T8> t8,
				RecordCodecBuilder<O, T9> t9, RecordCodecBuilder<O, T10> t10, RecordCodecBuilder<O, T11> t11, RecordCodecBuilder<O, T12> t12,
				RecordCodecBuilder<O, T13> t13, RecordCodecBuilder<O, T14> t14, RecordCodecBuilder<O, T15> t15, RecordCodecBuilder<O, T16> t16) {
			return new Products.P16<>(List.of(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16));
		}
	}
}

// Stand-in: DataFixerUpper
package com.mojang.datafixers;

import com.mojang.serialization.codecs.*;
import java.util.*;

public interface Products {
	interface Function10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> {
		R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9, T10 t10);
	}

	interface Function16<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, R> {
		R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9, T10 t10, T11 t11, T12 t12, T13 t13, T14 t14, T15 t15, T16 t16);
	}

	final class P5<O, T1, T2, T3, T4, T5> {
		private final List<RecordCodecBuilder<O, ?>> fields;
		public P5(List<RecordCodecBuilder<O, ?>> fields) { this.fields = fields; }

		public <T6, T7, T8, T9, T10> P10<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10> and(P5<O, T6, T7, T8, T9, T10> other) {
			List<RecordCodecBuilder<O, ?>> all = new ArrayList<>(fields);
			all.addAll(other.fields);
			return new P10<>(all);
		}
	}

	final class P10<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10> {
		private final List<RecordCodecBuilder<O, ?>> fields;
		P10(List<RecordCodecBuilder<O, ?>> fields) { this.fields = fields; }

		public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> function) {
			// The instance argument is ignored and the fields are combined directly, unlike
			// DataFixerUpper, where apply builds the result through the given applicative
			// instance.
			return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5],
					(T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9]));
		}
	}

	final class P16<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> {
		private final List<RecordCodecBuilder<O, ?>> fields;
		public P16(List<RecordCodecBuilder<O, ?>> fields) { this.fields = fields; }

		public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance,
				Function16<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, R> function) {
			return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5],
					(T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10], (T12) v[11], (T13) v[12], (T14) v[13], (T15) v[14], (T16) v[15]));
		}
	}
}

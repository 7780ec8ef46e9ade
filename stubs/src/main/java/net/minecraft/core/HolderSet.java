// Stand-in: Minecraft
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;

public record HolderSet<T>(List<Holder<T>> holders) {
	@SafeVarargs
	public static <T> HolderSet<T> direct(Holder<T>... holders) { return new HolderSet<>(List.of(holders)); }
	public boolean contains(Holder<T> holder) { return holders.contains(holder); }
	public Stream<Holder<T>> stream() { return holders.stream(); }
}

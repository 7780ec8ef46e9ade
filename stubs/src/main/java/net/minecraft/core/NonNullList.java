// Stand-in: Minecraft
package net.minecraft.core;

import java.util.*;

public final class NonNullList<E> extends AbstractList<E> {
	private final Object[] elements;
	private NonNullList(Object[] elements) { this.elements = elements; }

	public static <E> NonNullList<E> withSize(int size, E defaultValue) {
		Object[] elements = new Object[size];
		Arrays.fill(elements, defaultValue);
		return new NonNullList<>(elements);
	}

	@SuppressWarnings("unchecked")
	@Override
	public E get(int index) { return (E) elements[index]; }

	@Override
	public E set(int index, E value) {
		E old = get(index);
		elements[index] = value;
		return old;
	}

	@Override
	public int size() { return elements.length; }
}

// Stand-in: Minecraft
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> elements;
	private NonNullList(List<E> elements) { this.elements = elements; }
	public static <E> NonNullList<E> withSize(int size, E defaultValue) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, defaultValue))); }
	public E get(int index) { return elements.get(index); }
	/**
	 * Unlike Minecraft's, set accepts null without a check.
	 */
	public E set(int index, E value) { return elements.set(index, value); }
	public int size() { return elements.size(); }
}

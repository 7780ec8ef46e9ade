// Stand-in: Minecraft
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public class Property<T extends Comparable<T>> {
	private final String name;
	private final List<T> possibleValues;

	protected Property(String name, List<T> possibleValues) {
		this.name = name;
		this.possibleValues = possibleValues;
	}

	public List<T> getPossibleValues() { return possibleValues; }

	public String toString() { return name; }
}

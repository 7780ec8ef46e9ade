// Stand-in: Minecraft
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
	public static final class Builder<O, S> {
		public final List<Property<?>> properties = new ArrayList<>();

		public Builder<O, S> add(Property<?>... added) {
			// Duplicates are not rejected, unlike Minecraft.
			properties.addAll(Arrays.asList(added));
			return this;
		}
	}
}

// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.structure.pools.alias;

import java.util.*;
import net.minecraft.core.*;

public interface PoolAliasLookup {
	/**
	 * Ignores all arguments, unlike Minecraft, which resolves the bindings.
	 */
	static PoolAliasLookup create(List<PoolAliasBinding> bindings, BlockPos pos, long seed) {
		return new PoolAliasLookup() {};
	}
}

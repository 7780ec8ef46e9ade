// Stand-in for Minecraft's PoolAliasLookup (the stand-in jigsaw places no pieces that aliases could redirect).
package net.minecraft.world.level.levelgen.structure.pools.alias;

import java.util.*;
import net.minecraft.core.*;

public interface PoolAliasLookup {
	static PoolAliasLookup create(List<PoolAliasBinding> bindings, BlockPos pos, long seed) {
		return new PoolAliasLookup() {};
	}
}

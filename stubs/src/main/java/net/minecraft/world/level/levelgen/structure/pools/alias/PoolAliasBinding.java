// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.structure.pools.alias;

import com.mojang.serialization.*;
import net.minecraft.resources.*;

public record PoolAliasBinding(Identifier alias, Identifier target) {
	/**
	 * Always fails; Minecraft decodes aliases.
	 */
	public static final Codec<PoolAliasBinding> CODEC = json -> DataResult.error(() -> "Pool aliases are not supported");
}

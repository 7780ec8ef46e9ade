// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.structure.pools.alias;

import com.mojang.serialization.*;
import net.minecraft.resources.*;

public record PoolAliasBinding(Identifier alias, Identifier target) {
	public static final Codec<PoolAliasBinding> CODEC = json -> Identifier.CODEC.fieldOf("alias").decode(json.getAsJsonObject())
			.flatMap(alias -> Identifier.CODEC.fieldOf("target").decode(json.getAsJsonObject())
					.map(target -> new PoolAliasBinding(alias, target)));
}

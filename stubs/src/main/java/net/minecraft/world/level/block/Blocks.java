// Stand-in: Minecraft
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

public class Blocks {
	public static final Block AIR = register("air", BlockBehaviour.Properties.of().replaceable());
	public static final Block STONE = register("stone", BlockBehaviour.Properties.of());
	public static final Block WATER = register("water", BlockBehaviour.Properties.of().replaceable().liquid());

	private static Block register(String name, BlockBehaviour.Properties properties) {
		Identifier id = Identifier.withDefaultNamespace(name);
		Block block = new Block(properties.setId(ResourceKey.create(Registries.BLOCK, id)));
		BuiltInRegistries.BLOCK.register(id, block);
		return block;
	}
}

// Stand-in: Minecraft
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Items {
	public static final Item AIR = register("air", 64);
	public static final Item BREAD = register("bread", 64);
	public static final Item IRON_INGOT = register("iron_ingot", 64);
	public static final Item TORCH = register("torch", 64);
	public static final Item ARROW = register("arrow", 64);
	public static final Item BOW = register("bow", 1);
	public static final Item COAL = register("coal", 64);
	public static final Item GOLDEN_APPLE = register("golden_apple", 64);

	static {
		List.of("white_wool", "cookie", "copper_ingot", "apple", "cooked_beef", "gold_ingot", "diamond", "emerald", "enchanted_golden_apple",
				"netherite_ingot").forEach(name -> register(name, 64));
		register("shield", 1);
		register("totem_of_undying", 1);
	}

	private static Item register(String name, int maxStackSize) {
		Identifier id = Identifier.withDefaultNamespace(name);
		Item item = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)).stacksTo(maxStackSize));
		BuiltInRegistries.ITEM.register(id, item);
		return item;
	}
}

// Stand-in: Minecraft
package net.minecraft.world;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;

public class ContainerHelper {
	public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
		List<ItemStack> copies = new ArrayList<>();
		// Empty stacks are kept too; Minecraft saves only non-empty stacks, each with its slot.
		items.forEach(stack -> copies.add(stack.copy()));
		output.values.put("Items", copies);
	}

	public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
		List<ItemStack> saved = (List<ItemStack>) input.values.getOrDefault("Items", List.of());
		for (int slot = 0; slot < saved.size() && slot < items.size(); slot++)
			items.set(slot, saved.get(slot).copy());
	}
}

// Stand-in: Minecraft
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class ItemModelResolver {
	public void updateForNonLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext displayContext, Entity entity) {
		// Copies the stack only; Minecraft resolves the item model.
		state.stack = stack.copy();
	}
}

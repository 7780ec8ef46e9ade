// Stand-in: Minecraft
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.item.*;
import net.minecraft.world.entity.*;

public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T, ?> create(Context context);

	class Context {
		private final ItemModelResolver itemModelResolver = new ItemModelResolver();
		public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
	}
}

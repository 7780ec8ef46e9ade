// Stand-in: Minecraft
package net.minecraft.world.item;

import net.minecraft.resources.*;

public class Item {
	private final Properties properties;
	public Item(Properties properties) { this.properties = properties; }
	public int getDefaultMaxStackSize() { return properties.maxStackSize; }

	public String getDescriptionId() {
		return "item." + properties.id.identifier().getNamespace() + "." + properties.id.identifier().getPath();
	}


	public static class Properties {
		private ResourceKey<Item> id;
		private int maxStackSize = 64;

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}
	}
}

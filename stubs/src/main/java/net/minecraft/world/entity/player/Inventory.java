// Stand-in: Minecraft
package net.minecraft.world.entity.player;

import net.minecraft.world.*;

public class Inventory extends SimpleContainer {
	public final Player player;

	public Inventory(Player player) {
		// Minecraft's Inventory also has armor and offhand slots.
		super(36);
		this.player = player;
	}
}

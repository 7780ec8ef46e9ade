/*
 * Shows the crate menu on the client using the stock container screen behaviour; it only passes
 * the menu, inventory and title on and adds no layout of its own.
 */
package net.mcreator.radiotowers.client.gui;

import net.mcreator.radiotowers.world.inventory.AirdropCrateguiMenu;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public final class AirdropCrateguiScreen extends AbstractContainerScreen<AirdropCrateguiMenu> {
	public AirdropCrateguiScreen(AirdropCrateguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}
}

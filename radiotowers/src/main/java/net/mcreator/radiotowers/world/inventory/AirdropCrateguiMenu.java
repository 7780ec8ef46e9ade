/*
 * Lays out the crate screen's slots and handles shift-click moves. Menu indices 0–26 are the
 * crate, 27–53 the player's main inventory and 54–62 the hotbar, and quickMoveStack relies on this
 * order by splitting at CRATE_SLOTS. The server builds the menu around the crate's block entity.
 * The client constructor uses an empty SimpleContainer of the same size.
 */
package net.mcreator.radiotowers.world.inventory;

import net.mcreator.radiotowers.init.RadiotowersModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class AirdropCrateguiMenu extends AbstractContainerMenu {
	private static final int CRATE_SLOTS = 27;
	private final Container crate;

	public AirdropCrateguiMenu(int id, Inventory inventory, RegistryFriendlyByteBuf extraData) {
		this(id, inventory, new SimpleContainer(CRATE_SLOTS));
	}

	public AirdropCrateguiMenu(int id, Inventory inventory, Container crate) {
		super(RadiotowersModMenus.AIRDROP_CRATEGUI.get(), id);
		this.crate = crate;
		for (int row = 0; row < 3; row++)
			for (int column = 0; column < 9; column++)
				addSlot(new Slot(crate, column + row * 9, 8 + column * 18, 18 + row * 18));
		for (int row = 0; row < 3; row++)
			for (int column = 0; column < 9; column++)
				addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
		for (int column = 0; column < 9; column++)
			addSlot(new Slot(inventory, column, 8 + column * 18, 142));
	}

	@Override
	public boolean stillValid(Player player) {
		// The validity check is delegated to whichever container the menu was built with, so the
		// server and client menus can answer differently.
		return crate.stillValid(player);
	}

	// Shift-click moves between the crate and the player's inventory
	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = slots.get(index);
		if (!slot.hasItem())
			return ItemStack.EMPTY;
		ItemStack stack = slot.getItem();
		ItemStack moved = stack.copy();
		// From the crate, the stack goes to menu slots 27 up to the end, filled backward because
		// the reverse flag equals fromCrate. From the player, it goes to crate slots 0–26 front to
		// back. The crate test traces this: 16 bread quick-moved from slot 0 land in inventory
		// index 8, the rightmost hotbar slot.
		boolean fromCrate = index < CRATE_SLOTS;
		// When nothing fits, EMPTY is returned and the slot stays unchanged.
		if (!moveItemStackTo(stack, fromCrate ? CRATE_SLOTS : 0, fromCrate ? slots.size() : CRATE_SLOTS, fromCrate))
			return ItemStack.EMPTY;
		// moveItemStackTo shrinks stack in place. A slot that was fully emptied is cleared; a
		// partly moved slot is only marked changed.
		if (stack.isEmpty())
			slot.set(ItemStack.EMPTY);
		else
			slot.setChanged();
		// Returns the copy taken before the move, not the remainder left in the slot.
		return moved;
	}
}

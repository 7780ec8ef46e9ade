// Stand-in: Minecraft
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	private final MenuType<?> menuType;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() { return menuType; }

	protected Slot addSlot(Slot slot) {
		slots.add(slot);
		return slot;
	}

	public Slot getSlot(int index) { return slots.get(index); }
	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	/**
	 * Only a shift-click does anything here; Minecraft also handles pickups, swaps, throws and
	 * other clicks.
	 */
	public void clicked(int slotId, int button, ClickType type, Player player) {
		if (type == ClickType.QUICK_MOVE)
			quickMoveStack(player, slotId);
	}

	// Merges into matching stacks first, then fills empty slots; true if anything moved
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
				Slot slot = slots.get(reverse ? end - 1 - i : start + i);
				ItemStack target = slot.getItem();
				if (pass == 0 && !target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
					int added = Math.min(stack.getCount(), target.getMaxStackSize() - target.getCount());
					if (added > 0) {
						target.grow(added);
						stack.shrink(added);
						slot.setChanged();
						moved = true;
					}
				} else if (pass == 1 && target.isEmpty()) {
					// Fills an empty slot without asking whether the slot accepts the stack, which
					// Minecraft checks.
					slot.set(stack.split(stack.getMaxStackSize()));
					moved = true;
				}
			}
		}
		return moved;
	}
}

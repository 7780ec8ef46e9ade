// Stand-in: Minecraft
package net.minecraft.world.item;

import net.minecraft.network.chat.*;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;
	public ItemStack(Item item) { this(item, 1); }

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
	public void grow(int amount) { count += amount; }
	public void shrink(int amount) { count -= amount; }

	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack part = new ItemStack(getItem(), taken);
		shrink(taken);
		return part;
	}

	public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }
	public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }

	public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
		// Compares only the item; Minecraft also requires equal data components.
		return first.getItem() == second.getItem();
	}
}

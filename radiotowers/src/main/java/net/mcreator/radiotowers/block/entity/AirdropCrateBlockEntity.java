/*
 * Holds a crate's item stacks and exposes them as a vanilla container. The base class reads and
 * swaps the list through getItems and setItems. loadAdditional and saveAdditional move the list in
 * and out of the block's saved data through ContainerHelper. createMenu wraps this entity in an
 * AirdropCrateguiMenu, so the menu's slots edit these stacks directly. The list starts as 27 empty
 * stacks.
 */
package net.mcreator.radiotowers.block.entity;

import net.mcreator.radiotowers.init.RadiotowersModBlockEntities;
import net.mcreator.radiotowers.world.inventory.AirdropCrateguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class AirdropCrateBlockEntity extends BaseContainerBlockEntity {
	/**
	 * Not final, because setItems can replace the whole list. The 27 entries match CRATE_SLOTS in
	 * AirdropCrateguiMenu, which lays them out as three rows of nine.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(27, ItemStack.EMPTY);

	public AirdropCrateBlockEntity(BlockPos position, BlockState state) {
		super(RadiotowersModBlockEntities.AIRDROP_CRATE.get(), position, state);
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		// Base container data is read first; the stacks are then loaded into the list this entity
		// already holds.
		ContainerHelper.loadAllItems(input, stacks);
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		ContainerHelper.saveAllItems(output, stacks);
	}

	@Override
	public int getContainerSize() {
		return stacks.size();
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return stacks;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> items) {
		// Replacing the list also changes getContainerSize, which reports the size of whatever
		// list is stored.
		stacks = items;
	}

	@Override
	protected Component getDefaultName() {
		// Translation key for the crate title, used when the crate has no custom name.
		return Component.translatable("gui.radiotowers.airdrop_crategui");
	}

	@Override
	protected AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return new AirdropCrateguiMenu(id, inventory, this);
	}
}

/*
 * The falling crate stage of an airdrop. On the server it plays a parachute sound on its first
 * tick and then sinks 0.16 blocks per tick until it is within one block above the target height or
 * a minute has passed. It then places a north-facing airdrop crate block at the first replaceable
 * position at or above the target, fills it with the ordered cargo or a fixed default kit, plays a
 * siren and removes itself.
 */
package net.mcreator.radiotowers.entity;

import java.util.List;

import net.mcreator.radiotowers.block.DirectionalDecorBlock;
import net.mcreator.radiotowers.block.entity.AirdropCrateBlockEntity;
import net.mcreator.radiotowers.init.RadiotowersModBlocks;
import net.mcreator.radiotowers.init.RadiotowersModItems;
import net.mcreator.radiotowers.init.RadiotowersModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class AirdropentityEntity extends AirdropFlightEntity {
	/**
	 * Only guards the one-time parachute sound; it is not written to save data, so a crate
	 * reloaded mid-fall plays the sound again.
	 */
	private boolean opened;

	public AirdropentityEntity(EntityType<? extends AirdropentityEntity> type, Level level) {
		super(type, level);
	}

	@Override
	public ItemStack getItem() {
		return new ItemStack(RadiotowersModItems.AIRDROP_CRATE.get());
	}

	@Override
	public void tick() {
		super.tick();
		// Clients run only the base tick; descent and block placement happen on the server.
		if (level().isClientSide())
			return;
		if (!opened) {
			opened = true;
			level().playSound(null, blockPosition(), RadiotowersModSounds.PARACHUTE_OPENING.get(),
					SoundSource.NEUTRAL, 1.5f, 1f);
		}
		// It keeps falling while more than one block above the target, and the 1200-tick
		// (60-second) cap lands it even if it is still high; released 45 blocks up, it needs 44 /
		// 0.16 = 275 ticks.
		if (getY() > targetY + 1.0 && tickCount < 20 * 60) {
			setDeltaMovement(0, -0.16, 0);
			setPos(getX(), getY() - 0.16, getZ());
			return;
		}

		// Climb up from the target until a replaceable block is found (at most to the build limit)
		BlockPos place = new BlockPos(targetX, targetY, targetZ);
		// If no replaceable block comes first, the loop stops at height minY + height, one above
		// the top buildable layer.
		while (!level().getBlockState(place).canBeReplaced() && place.getY() < level().getMinY() + level().getHeight())
			place = place.above();
		// Flag 3 updates neighbours and sends the change to clients.
		level().setBlock(place,
				RadiotowersModBlocks.AIRDROP_CRATE.get().defaultBlockState()
						.setValue(DirectionalDecorBlock.FACING, Direction.NORTH),
				3);
		// Filled only if the placed block actually has a crate block entity.
		if (level().getBlockEntity(place) instanceof AirdropCrateBlockEntity crate)
			fill(crate);
		level().playSound(null, place, RadiotowersModSounds.SIREN.get(), SoundSource.NEUTRAL, 1.3f, 1f);
		// Removing the entity right after placement means each drop places one crate.
		discard();
	}

	private void fill(AirdropCrateBlockEntity crate) {
		int slot = 0;
		if (!itemIds.isEmpty()) {
			// Stops once the crate runs out of slots; any remaining items are not placed.
			for (int i = 0; i < itemIds.size() && slot < crate.getContainerSize(); i++) {
				Identifier id = Identifier.tryParse(itemIds.get(i));
				if (id == null)
					continue;
				Item item = BuiltInRegistries.ITEM.getValue(id);
				// Ids that do not parse, or that the registry resolves to air, are skipped.
				if (item == Items.AIR)
					continue;
				// A missing quantity counts as 1.
				int amount = i < quantities.size() ? quantities.get(i) : 1;
				while (amount > 0 && slot < crate.getContainerSize()) {
					// Splits large amounts into full stacks: 100 of a 64-stack item fills one slot
					// with 64 and the next with 36.
					int count = Math.min(amount, item.getDefaultMaxStackSize());
					crate.setItem(slot++, new ItemStack(item, count));
					amount -= count;
				}
			}
		} else {
			// Default kit for a standard delivery with no item list, placed in slots 0 to 6.
			List<ItemStack> supplies = List.of(new ItemStack(Items.BREAD, 16), new ItemStack(Items.IRON_INGOT, 8),
					new ItemStack(Items.TORCH, 32), new ItemStack(Items.ARROW, 32), new ItemStack(Items.BOW),
					new ItemStack(Items.COAL, 16), new ItemStack(Items.GOLDEN_APPLE));
			for (ItemStack stack : supplies)
				crate.setItem(slot++, stack);
		}
		// Marks the block entity as changed so its new contents are saved.
		crate.setChanged();
	}
}

/*
 * Shared base for the two airdrop flight stages. It holds the target block coordinates, a
 * difficulty value and parallel lists of item ids and quantities, and it exposes an item for
 * rendering through ItemSupplier. Instances move without physics or gravity and cannot be hurt or
 * picked. configure loads an order into these fields, and the save methods store the lists as
 * comma-joined strings so that a flight can resume after a reload.
 */
package net.mcreator.radiotowers.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

abstract class AirdropFlightEntity extends Entity implements ItemSupplier {
	protected int targetX;
	protected int targetY;
	protected int targetZ;
	protected int difficulty;
	protected final List<String> itemIds = new ArrayList<>();
	protected final List<Integer> quantities = new ArrayList<>();

	protected AirdropFlightEntity(EntityType<?> type, Level level) {
		super(type, level);
		this.noPhysics = true;
		this.setNoGravity(true);
		this.setInvulnerable(true);
	}

	/**
	 * Replaces any previous order; a null list leaves the matching list empty, and elements are
	 * copied in, so later changes to the caller's lists do not carry over.
	 */
	public void configure(int x, int y, int z, int difficulty, List<String> ids, List<Integer> amounts) {
		this.targetX = x;
		this.targetY = y;
		this.targetZ = z;
		this.difficulty = difficulty;
		itemIds.clear();
		quantities.clear();
		if (ids != null)
			itemIds.addAll(ids);
		if (amounts != null)
			quantities.addAll(amounts);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// Damage is refused here as well as through the invulnerable flag.
		return false;
	}

	@Override
	public boolean isPickable() {
		return false;
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		output.putInt("TargetX", targetX);
		output.putInt("TargetY", targetY);
		output.putInt("TargetZ", targetZ);
		output.putInt("Difficulty", difficulty);
		// Ids [a:b, c:d] with quantities [3, 1] are stored as "a:b,c:d" and "3,1".
		output.putString("ItemIds", String.join(",", itemIds));
		output.putString("Quantities", quantities.stream().map(String::valueOf).collect(Collectors.joining(",")));
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		targetX = input.getIntOr("TargetX", 0);
		targetY = input.getIntOr("TargetY", 0);
		targetZ = input.getIntOr("TargetZ", 0);
		difficulty = input.getIntOr("Difficulty", 0);
		itemIds.clear();
		quantities.clear();
		String ids = input.getStringOr("ItemIds", "");
		// A blank string means no cargo; splitting "" would otherwise produce one empty id.
		if (!ids.isBlank())
			itemIds.addAll(List.of(ids.split(",")));
		String amounts = input.getStringOr("Quantities", "");
		if (!amounts.isBlank()) {
			for (String value : amounts.split(",")) {
				try {
					quantities.add(Integer.parseInt(value));
				} catch (NumberFormatException ignored) {
					// An unreadable quantity falls back to 1, so the two lists stay the same
					// length and aligned.
					quantities.add(1);
				}
			}
		}
	}
}

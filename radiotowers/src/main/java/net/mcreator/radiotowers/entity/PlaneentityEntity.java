/*
 * The plane stage of an airdrop. On the server it flies level toward the centre of the target
 * column at 0.8 blocks per tick, turns to face its heading, and plays a flyby sound every 40
 * ticks. Once it is within 4 blocks horizontally, or after 600 ticks, it spawns a falling crate
 * entity that carries its order and then removes itself.
 */
package net.mcreator.radiotowers.entity;

import net.mcreator.radiotowers.init.RadiotowersModEntities;
import net.mcreator.radiotowers.init.RadiotowersModItems;
import net.mcreator.radiotowers.init.RadiotowersModSounds;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class PlaneentityEntity extends AirdropFlightEntity {
	private static final double FLIGHT_SPEED = 0.8;

	public PlaneentityEntity(EntityType<? extends PlaneentityEntity> type, Level level) {
		super(type, level);
	}

	@Override
	public ItemStack getItem() {
		return new ItemStack(RadiotowersModItems.PLANE_DISPLAY.get());
	}

	@Override
	public void tick() {
		super.tick();
		if (level().isClientSide())
			return;
		double dx = (targetX + 0.5) - getX();
		double dz = (targetZ + 0.5) - getZ();
		double distance = Math.sqrt(dx * dx + dz * dz);
		// Fires on ticks 1, 41, 81 and so on.
		if (tickCount % 40 == 1) {
			level().playSound(null, blockPosition(), RadiotowersModSounds.PLANEFLYBY.get(), SoundSource.NEUTRAL,
					2f, 1f);
		}
		// Release the crate once over the target or when the flight takes too long
		if (distance < 4.0 || tickCount > 20 * 30) {
			AirdropentityEntity crate = new AirdropentityEntity(RadiotowersModEntities.AIRDROPENTITY.get(), level());
			crate.configure(targetX, targetY, targetZ, difficulty, itemIds, quantities);
			// The crate starts at least 45 blocks above the target, or at the plane's height if
			// that is higher.
			crate.setPos(targetX + 0.5, Math.max(getY(), targetY + 45.0), targetZ + 0.5);
			level().addFreshEntity(crate);
			discard();
			return;
		}

		// Scales the horizontal offset to a step of length 0.8; distance is at least 4 here, so
		// there is no division by zero.
		Vec3 motion = new Vec3(dx / distance * FLIGHT_SPEED, 0, dz / distance * FLIGHT_SPEED);
		setDeltaMovement(motion);
		setPos(getX() + motion.x, getY(), getZ() + motion.z);
		// Converts the heading to a yaw in degrees: heading toward +Z gives 0 and heading toward
		// +X gives -90.
		setYRot((float) (Math.atan2(-motion.x, motion.z) * 180.0 / Math.PI));
	}
}

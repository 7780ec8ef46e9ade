// Stand-in: Minecraft
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
	private final EntityType<?> type;
	private final Level level;
	private final UUID uuid = UUID.randomUUID();
	public boolean noPhysics;
	public int tickCount;
	private double x;
	private double y;
	private double z;
	private float yRot;
	private boolean removed;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		defineSynchedData(new SynchedEntityData.Builder());
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	public abstract boolean hurtServer(ServerLevel level, DamageSource source, float amount);

	protected abstract void addAdditionalSaveData(ValueOutput output);

	protected abstract void readAdditionalSaveData(ValueInput input);
	/**
	 * tickCount is counted here, whereas Minecraft's level increments it before calling tick.
	 */
	public void tick() { tickCount++; }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public UUID getUUID() { return uuid; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

	public double distanceToSqr(double px, double py, double pz) {
		return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz);
	}

	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	// The stand-in moves entities only where their own code does, and deals no damage
	public void setDeltaMovement(double dx, double dy, double dz) {}
	public void setDeltaMovement(Vec3 motion) {}
	public void setNoGravity(boolean noGravity) {}
	public void setInvulnerable(boolean invulnerable) {}
	public boolean isPickable() { return true; }
	public void discard() { removed = true; }
	public boolean isRemoved() { return removed; }

	/**
	 * Only the subclass data is saved and loaded; Minecraft also stores position, rotation, UUID
	 * and other shared fields.
	 */
	public void saveWithoutId(ValueOutput output) { addAdditionalSaveData(output); }
	public void load(ValueInput input) { readAdditionalSaveData(input); }
}

// Stand-in: Minecraft
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public abstract class Player extends Entity {
	private final Inventory inventory = new Inventory(this);
	public AbstractContainerMenu containerMenu;
	protected Player(Level level) { super(null, level); }
	public Inventory getInventory() { return inventory; }
	public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }
	public void sendSystemMessage(Component message) {}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {}

	/**
	 * Always false here, with no damage dealt; Minecraft's player can be hurt.
	 */
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

	protected void addAdditionalSaveData(ValueOutput output) {}

	protected void readAdditionalSaveData(ValueInput input) {}
}

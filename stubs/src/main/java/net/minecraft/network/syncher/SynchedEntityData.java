// Stand-in: Minecraft
package net.minecraft.network.syncher;

public final class SynchedEntityData {
	public static final class Builder {}
}

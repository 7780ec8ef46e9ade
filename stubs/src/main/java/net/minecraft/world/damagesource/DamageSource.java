// Stand-in: Minecraft
package net.minecraft.world.damagesource;

public final class DamageSource {}

// Stand-in: Minecraft
package net.minecraft.world.damagesource;

public class DamageSource {}

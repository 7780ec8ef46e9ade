// Stand-in: Minecraft
package net.minecraft.world.level.levelgen;

public final class RandomState {}

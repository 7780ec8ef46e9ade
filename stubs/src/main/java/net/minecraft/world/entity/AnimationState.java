// Stand-in: Minecraft
package net.minecraft.world.entity;

public final class AnimationState {}

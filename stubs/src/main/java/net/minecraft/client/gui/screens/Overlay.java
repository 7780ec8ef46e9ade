// Stand-in: Minecraft
package net.minecraft.client.gui.screens;

public abstract class Overlay {}

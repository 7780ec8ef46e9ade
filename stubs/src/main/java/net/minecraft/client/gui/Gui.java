// Stand-in: Minecraft
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.*;

public class Gui {
	Screen screen;
	Overlay overlay;
	public Screen screen() { return screen; }
	public Overlay overlay() { return overlay; }
	public void show(Screen screen) { this.screen = screen; }
}

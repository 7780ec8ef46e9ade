// Stand-in: Minecraft
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

// Widgets are recorded, not laid out: their bounds are not kept
public abstract class AbstractWidget {
	private final Component message;
	protected AbstractWidget(Component message) { this.message = message; }
	public Component getMessage() { return message; }

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		graphics.centeredText(null, message, 0, 0, 0xFFFFFF);
	}
}

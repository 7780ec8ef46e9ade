// Stand-in: Minecraft
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public int width;
	public int height;
	private final List<AbstractWidget> children = new ArrayList<>();
	protected Screen(Component title) { this.title = title; }
	public Component getTitle() { return title; }

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		children.clear();
		init();
	}

	protected void init() {}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		children.add(widget);
		return widget;
	}

	protected void removeWidget(AbstractWidget widget) { children.remove(widget); }
	/**
	 * Focus is not tracked here; Minecraft's screen would focus the widget.
	 */
	protected void setInitialFocus(AbstractWidget widget) {}
	public List<AbstractWidget> children() { return children; }

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : children)
			widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
	}

	public void onClose() { minecraft.setScreen(null); }
	public boolean isPauseScreen() { return true; }
}

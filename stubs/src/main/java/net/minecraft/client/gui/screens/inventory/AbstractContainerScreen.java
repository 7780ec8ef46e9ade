// Stand-in: Minecraft
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected int imageWidth = 176;
	protected int imageHeight = 166;

	protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.menu = menu;
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
		graphics.text(font, title.getString(), (width - imageWidth) / 2 + 8, (height - imageHeight) / 2 + 6, 0x404040, false);
		// Items are drawn as count-and-name text, where Minecraft renders item icons with counts.
		for (Slot slot : menu.slots)
			if (slot.hasItem())
				graphics.text(font, slot.getItem().getCount() + "x " + slot.getItem().getHoverName().getString(), slot.x(), slot.y(), 0xFFFFFF, true);
	}
}

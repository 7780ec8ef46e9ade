// Stand-in: Minecraft
package net.minecraft.client.gui.components;

import java.util.function.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class EditBox extends AbstractWidget {
	private String value = "";
	private Component hint;
	private Consumer<String> responder;
	public EditBox(Font font, int x, int y, int width, int height, Component message) { super(message); }
	public void setHint(Component hint) { this.hint = hint; }
	public void setResponder(Consumer<String> responder) { this.responder = responder; }
	public String getValue() { return value; }

	public void setValue(String value) {
		// Unlike Minecraft's, no filter or 32-character default limit cuts the value here.
		this.value = value;
		if (responder != null)
			responder.accept(value);
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		graphics.text(null, value.isEmpty() && hint != null ? hint.getString() : value, 0, 0, 0xE0E0E0, true);
	}
}

// Stand-in: Minecraft
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.*;

public class GuiGraphicsExtractor {
	public final List<String> texts = new ArrayList<>();
	public void fill(int minX, int minY, int maxX, int maxY, int color) {}
	public void outline(int x, int y, int width, int height, int color) {}
	public void centeredText(Font font, Component text, int x, int y, int color) { texts.add(text.getString()); }
	public void text(Font font, String text, int x, int y, int color, boolean dropShadow) { texts.add(text); }

	public void textWithWordWrap(Font font, Component text, int x, int y, int lineWidth, int color, boolean dropShadow) {
		texts.add(text.getString());
	}
}

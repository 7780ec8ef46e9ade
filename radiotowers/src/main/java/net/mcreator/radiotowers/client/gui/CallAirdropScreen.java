/*
 * Client screen for ordering an airdrop from a given panel position. A search box filters the
 * airdrop catalog, and each listed entry gets a plus button, labelled with name, points and count,
 * and a minus button. Chosen quantities are kept in an insertion-ordered map, and every change to
 * the search text or selection removes and rebuilds the catalog buttons so their labels stay
 * current. The total of points times quantity is capped at 100 and shown as the difficulty. Either
 * a standard request with no items or the current selection is sent to the server, and then the
 * screen closes.
 */
package net.mcreator.radiotowers.client.gui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.mcreator.radiotowers.airdrop.AirdropCatalog;
import net.mcreator.radiotowers.network.CallAirdropPayload;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

public final class CallAirdropScreen extends Screen {
	private static final int PANEL_FILL = 0xE61B1B1B;
	private static final int PANEL_BORDER = 0xFF8A8A8A;
	private static final int TITLE_COLOR = 0xFFFFFF;
	private static final int BODY_COLOR = 0xB0B0B0;
	private static final int POINTS_NORMAL_COLOR = 0xE0E0E0;
	private static final int POINTS_HIGH_COLOR = 0xFF5555;
	private static final String HELP_TEXT = "Mehr und seltenere Gegenstände erhöhen die Schwierigkeit. Ohne Zombie-Wellen-API startet der Versorgungsflug direkt.";
	/**
	 * Static so that a status pushed through applyBaseStatus outlives screen instances; while it
	 * is null, no status line is drawn.
	 */
	private static String baseStatusLine;
	private static boolean baseIsThisPanel;
	private final BlockPos panelPos;
	/**
	 * callSelected builds its id list from keySet and its quantity list from values, so both lists
	 * line up index by index.
	 */
	private final Map<AirdropCatalog.Entry, Integer> selected = new LinkedHashMap<>();
	/**
	 * Holds only the per-entry buttons, so a rebuild can remove them without touching the search
	 * box or the fixed buttons.
	 */
	private final List<Button> catalogButtons = new ArrayList<>();
	private EditBox search;
	private Rect panel;

	public CallAirdropScreen(BlockPos panelPos) {
		super(Component.translatable("screen.radiotowers.call_airdrop.title"));
		this.panelPos = panelPos.immutable();
	}

	@Override
	protected void init() {
		// Centres a 430×250 panel with at least 12 pixels of margin; on a 400-pixel-wide screen, x
		// is max(12, -15) = 12 and width is min(430, 376) = 376.
		panel = new Rect(Math.max(12, (width - 430) / 2), Math.max(12, (height - 250) / 2), Math.min(430, width - 24),
				Math.min(250, height - 24));
		search = new EditBox(font, panel.x() + 14, panel.y() + 42, 250, 22,
				Component.translatable("screen.radiotowers.search.title"));
		search.setHint(Component.translatable("screen.radiotowers.search.hint"));
		// Every keystroke rebuilds the list using the new filter.
		search.setResponder(value -> rebuildCatalogButtons());
		addRenderableWidget(search);

		addButton(Component.literal("Standard-Lieferung"), new Rect(panel.right() - 150, panel.y() + 42, 136, 20),
				button -> callStandard());
		addButton(Component.literal("Auswahl leeren"), new Rect(panel.right() - 150, panel.bottom() - 30, 136, 20),
				button -> {
					// Emptying the map drops the total to zero, and the rebuild clears the counts
					// shown in the labels.
					selected.clear();
					rebuildCatalogButtons();
				});
		addButton(Component.literal("Airdrop rufen"), new Rect(panel.x() + 14, panel.bottom() - 30, 150, 20),
				button -> callSelected());
		// Runs after search and panel are assigned, because rebuildCatalogButtons reads both.
		rebuildCatalogButtons();
		setInitialFocus(search);
	}

	// Status from the Dead Air base API, shown on the screen
	public static void applyBaseStatus(String statusLine, boolean isThisPanel) {
		// Both values are read on every render, so any open screen shows them on its next frame.
		baseStatusLine = statusLine;
		baseIsThisPanel = isThisPanel;
	}

	private Button addButton(Component label, Rect bounds, Button.OnPress onPress) {
		return addRenderableWidget(
				Button.builder(label, onPress).bounds(bounds.x(), bounds.y(), bounds.width(), bounds.height()).build());
	}

	private void rebuildCatalogButtons() {
		// The old buttons must be removed from the screen before the list is cleared; otherwise
		// they would keep drawing and taking clicks.
		catalogButtons.forEach(this::removeWidget);
		catalogButtons.clear();
		// The filter is lower-cased with the root locale, so matching does not depend on the
		// system language.
		String filter = search == null ? "" : search.getValue().toLowerCase(Locale.ROOT);
		int row = 0;
		for (AirdropCatalog.Entry entry : AirdropCatalog.ENTRIES) {
			Item item = BuiltInRegistries.ITEM.getValue(entry.itemId());
			String name = Component.translatable(item.getDescriptionId()).getString();
			// An entry is kept if the filter is blank or is contained in either the translated
			// name or the raw item id, so a filter such as "iron" matches an id containing "iron"
			// whatever the display language.
			if (!filter.isBlank() && !name.toLowerCase(Locale.ROOT).contains(filter)
					&& !entry.itemId().toString().contains(filter)) {
				continue;
			}
			// At most seven matching entries are shown; later matches are not listed.
			if (row >= 7) {
				break;
			}
			// Rows start 70 pixels below the panel top and sit 22 pixels apart, so row 6 is at
			// panel.y + 202.
			int y = panel.y() + 70 + row * 22;
			Button plus = Button.builder(Component.literal(label(entry, name)), button -> {
				int quantity = selected.getOrDefault(entry, 0);
				// An increment is refused if it would push the total above 100; with 95 points
				// used, a 10-point entry is not added but a 5-point one is.
				if (totalPoints() + entry.points() <= 100) {
					selected.put(entry, quantity + 1);
				}
				// The rebuild replaces this very button, so its label shows the new count.
				rebuildCatalogButtons();
			}).bounds(panel.x() + 14, y, 250, 20).build();
			Button minus = Button.builder(Component.literal("−"), button -> {
				int quantity = selected.getOrDefault(entry, 0);
				// A count of 1 or less removes the entry, so zero quantities are never sent;
				// pressing minus on an unselected entry leaves the map unchanged.
				if (quantity <= 1) {
					selected.remove(entry);
				} else {
					selected.put(entry, quantity - 1);
				}
				rebuildCatalogButtons();
			}).bounds(panel.x() + 270, y, 24, 20).build();
			catalogButtons.add(addRenderableWidget(plus));
			catalogButtons.add(addRenderableWidget(minus));
			row++;
		}
	}

	private String label(AirdropCatalog.Entry entry, String name) {
		int quantity = selected.getOrDefault(entry, 0);
		// For example, three of a 5-point entry reads "Name  [5 P.]  ×3"; entries that are not
		// selected show no count.
		return name + "  [" + entry.points() + " P.]" + (quantity > 0 ? "  ×" + quantity : "");
	}

	private int totalPoints() {
		// Sums points times quantity; two of a 10-point entry plus one of a 5-point entry gives
		// 25.
		return selected.entrySet().stream().mapToInt(entry -> entry.getKey().points() * entry.getValue()).sum();
	}

	private void callStandard() {
		// A difficulty of zero with empty lists marks the standard delivery.
		ClientPacketDistributor.sendToServer(new CallAirdropPayload(panelPos, 0, List.of(), List.of()));
		onClose();
	}

	private void callSelected() {
		List<String> ids = selected.keySet().stream().map(entry -> entry.itemId().toString()).toList();
		// Values come from the same map as the ids, so each quantity matches its id by index.
		List<Integer> quantities = selected.values().stream().toList();
		ClientPacketDistributor.sendToServer(new CallAirdropPayload(panelPos, totalPoints(), ids, quantities));
		onClose();
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		graphics.fill(0, 0, width, height, 0x88000000);
		graphics.fill(panel.x(), panel.y(), panel.right(), panel.bottom(), PANEL_FILL);
		graphics.outline(panel.x(), panel.y(), panel.width(), panel.height(), PANEL_BORDER);
		graphics.centeredText(font, title, panel.x() + panel.width() / 2, panel.y() + 14, TITLE_COLOR);
		// The difficulty readout turns red above 80 points.
		graphics.text(font, "Schwierigkeit: " + totalPoints() + " / 100", panel.right() - 150, panel.y() + 70,
				totalPoints() > 80 ? POINTS_HIGH_COLOR : POINTS_NORMAL_COLOR, false);
		graphics.textWithWordWrap(font, Component.literal(HELP_TEXT), panel.right() - 150, panel.y() + 92, 136,
				BODY_COLOR, false);
		// A check mark is added when the status was applied with isThisPanel set.
		if (baseStatusLine != null)
			graphics.text(font, baseStatusLine + (baseIsThisPanel ? " ✔" : ""), panel.right() - 150, panel.bottom() - 48, BODY_COLOR, false);
		// Widgets are drawn last, on top of the panel background.
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
	}

	@Override
	public boolean isPauseScreen() {
		// Keeps a single-player game running while the screen is open.
		return false;
	}

	/**
	 * Pixel rectangle with right and bottom edges derived from its origin and size.
	 */
	private record Rect(int x, int y, int width, int height) {
		private int right() {
			return x + width;
		}

		private int bottom() {
			return y + height;
		}
	}
}

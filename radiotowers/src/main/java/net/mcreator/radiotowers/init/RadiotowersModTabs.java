/*
 * Registers the mod's single creative tab, titled by a translation key and showing the radio panel
 * as its icon. The icon and the item list are both lambdas, so the item holders are read only when
 * the tab is built for display, after items exist. The loading test counts the display items and
 * expects exactly five.
 */
package net.mcreator.radiotowers.init;

import net.mcreator.radiotowers.RadiotowersMod;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RadiotowersModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(BuiltInRegistries.CREATIVE_MODE_TAB, RadiotowersMod.MODID);
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> RADIO_TOWERS = REGISTRY.register("radio_towers",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.radiotowers.radio_towers"))
					.icon(() -> new ItemStack(RadiotowersModItems.RADIO_PANEL.get())).displayItems((parameters, tabData) -> {
						// Items appear in the tab in this order; an item with no line here does
						// not show up in the tab.
						tabData.accept(RadiotowersModItems.RADIO_PANEL.get());
						tabData.accept(RadiotowersModItems.AIRDROP_CRATE.get());
						tabData.accept(RadiotowersModItems.METAL_BARS.get());
						tabData.accept(RadiotowersModItems.TRASHBLOCK.get());
						tabData.accept(RadiotowersModItems.PLANE_DISPLAY.get());
					}).build());
}

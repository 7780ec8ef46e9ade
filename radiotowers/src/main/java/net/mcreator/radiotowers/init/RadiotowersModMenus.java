/*
 * Registers the crate menu type. IMenuTypeExtension.create takes the constructor that reads a
 * network buffer, so the client opens the menu with an empty 27-slot SimpleContainer, whose
 * contents arrive through slot syncing.
 */
package net.mcreator.radiotowers.init;

import net.mcreator.radiotowers.RadiotowersMod;
import net.mcreator.radiotowers.world.inventory.AirdropCrateguiMenu;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RadiotowersModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.MENU, RadiotowersMod.MODID);
	public static final DeferredHolder<MenuType<?>, MenuType<AirdropCrateguiMenu>> AIRDROP_CRATEGUI = REGISTRY.register("airdrop_crategui",
			() -> IMenuTypeExtension.create(AirdropCrateguiMenu::new));
}

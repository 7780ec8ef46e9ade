package net.mcreator.radiotowers;

import net.mcreator.radiotowers.client.gui.CallAirdropScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

// Client-only calls made by packets, apart from common code
public final class SafeClientCalls {
	/**
	 * Replaces any open screen. Only client-side packet handling may call this.
	 */
	public static void forceOpenCallAirdrop(BlockPos panelPos) {
		Minecraft.getInstance().setScreenAndShow(new CallAirdropScreen(panelPos));
	}
}

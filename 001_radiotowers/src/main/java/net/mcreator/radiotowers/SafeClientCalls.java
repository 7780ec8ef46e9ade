package net.mcreator.radiotowers;

import net.mcreator.radiotowers.client.gui.CallAirdropScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

// Client-only calls that packets make, kept apart so that common code never loads client classes
public final class SafeClientCalls {
	public static void forceOpenCallAirdrop(BlockPos panelPos) {
		Minecraft.getInstance().setScreenAndShow(new CallAirdropScreen(panelPos));
	}

	private SafeClientCalls() {
	}
}

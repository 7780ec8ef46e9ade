// Stand-in: Minecraft
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;

public class ItemStackRenderState {
	ItemStack stack = ItemStack.EMPTY;

	public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light) {
		if (!stack.isEmpty())
			collector.submitItem(poseStack, stack, light);
	}
}

// Stand-in: Minecraft
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.world.item.*;
import org.joml.*;

public class SubmitNodeCollector {
	public final List<SubmittedItem> items = new ArrayList<>();

	public void submitItem(PoseStack poseStack, ItemStack stack, int light) {
		items.add(new SubmittedItem(stack, new Matrix4f(poseStack.pose()), light));
	}

	public record SubmittedItem(ItemStack stack, Matrix4f pose, int light) {}
}

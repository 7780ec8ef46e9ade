// Stand-in: Minecraft
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T, ThrownItemRenderState> {
	private final ItemModelResolver itemModelResolver;
	private final float scale;
	private final boolean fullBright;

	public ThrownItemRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
		super(context);
		this.itemModelResolver = context.getItemModelResolver();
		this.scale = scale;
		this.fullBright = fullBright;
	}

	public ThrownItemRenderState createRenderState() { return new ThrownItemRenderState(); }

	public void extractRenderState(T entity, ThrownItemRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		itemModelResolver.updateForNonLiving(state.item, entity.getItem(), ItemDisplayContext.GROUND, entity);
	}

	public void submit(ThrownItemRenderState state, PoseStack poseStack, SubmitNodeCollector collector) {
		// No rotation toward the camera is applied here, unlike Minecraft, which turns the item to
		// face the camera before drawing it.
		poseStack.pushPose();
		poseStack.scale(scale, scale, scale);
		state.item.submit(poseStack, collector, fullBright ? 0xF000F0 : state.lightCoords);
		poseStack.popPose();
	}
}

/*
 * Draws a plane entity as an item model, turned to the entity's yaw and scaled four times. Each
 * frame, extractRenderState first copies the yaw into the state and resolves the entity's current
 * item into it. submit then queues that item model with the rotated, scaled pose. The renderer
 * keeps no per-entity data; everything a frame needs lives in the PlaneRenderState.
 */
package net.mcreator.radiotowers.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.radiotowers.entity.PlaneentityEntity;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.item.ItemDisplayContext;

public final class PlaneEntityRenderer extends EntityRenderer<PlaneentityEntity, PlaneRenderState> {
	private final ItemModelResolver itemModelResolver;

	public PlaneEntityRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.itemModelResolver = context.getItemModelResolver();
	}

	@Override
	public PlaneRenderState createRenderState() {
		return new PlaneRenderState();
	}

	@Override
	public void extractRenderState(PlaneentityEntity entity, PlaneRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		state.yRot = entity.getYRot();
		// The model is resolved again every frame from entity.getItem(), using the fixed display
		// transform, so a changed item shows on the next frame.
		itemModelResolver.updateForNonLiving(state.item, entity.getItem(), ItemDisplayContext.FIXED, entity);
	}

	@Override
	public void submit(PlaneRenderState state, PoseStack poseStack, SubmitNodeCollector collector) {
		poseStack.pushPose();
		// The rotation is applied before the scale, so the model turns about its own origin.
		// pushPose and popPose keep this rotation and scale away from whatever super.submit draws
		// afterwards.
		poseStack.mulPose(Axis.YP.rotationDegrees(-state.yRot));
		poseStack.scale(4f, 4f, 4f);
		state.item.submit(poseStack, collector, state.lightCoords);
		poseStack.popPose();
		super.submit(state, poseStack, collector);
	}
}

/*
 * Per-frame data handed to the plane renderer: the item model to draw, its yaw, a fly-in animation
 * state and a flag for drawing a crashed wreck.
 */
package net.mcreator.radiotowers.client.renderer;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.AnimationState;

public final class PlaneRenderState extends EntityRenderState {
	public final ItemStackRenderState item = new ItemStackRenderState();
	public float yRot;
	public final AnimationState flyIn = new AnimationState();
	public boolean crashedWreck;
}

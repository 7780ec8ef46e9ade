/*
 * Extends the living-entity render state with two animation states, glider and falling, for the
 * renderer to read.
 */
package net.mcreator.radiotowers.client.renderer;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

public class AirdropRenderState extends LivingEntityRenderState {
	/**
	 * Final, so each state instance keeps the same AnimationState for its lifetime.
	 */
	public final AnimationState glider = new AnimationState();
	public final AnimationState falling = new AnimationState();
}

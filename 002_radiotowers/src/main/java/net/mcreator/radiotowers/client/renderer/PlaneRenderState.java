package net.mcreator.radiotowers.client.renderer;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

public class PlaneRenderState extends LivingEntityRenderState {
	public final AnimationState flyIn = new AnimationState();
	public boolean crashedWreck;
}

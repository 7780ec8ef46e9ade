// Stand-in: Minecraft
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
	public int lightCoords = 0xF000F0;
}

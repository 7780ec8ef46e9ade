// Stand-in: Mojang
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

/**
 * Keeps no normal matrix, unlike Mojang's PoseStack.
 */
public class PoseStack {
	private final Deque<Matrix4f> poses = new ArrayDeque<>();
	public PoseStack() { poses.push(new Matrix4f()); }
	public void pushPose() { poses.push(new Matrix4f(poses.peek())); }
	public void popPose() { poses.pop(); }
	public void mulPose(Quaternionfc rotation) { poses.peek().rotate(rotation); }
	public void scale(float x, float y, float z) { poses.peek().scale(x, y, z); }
	public Matrix4f pose() { return poses.peek(); }
}

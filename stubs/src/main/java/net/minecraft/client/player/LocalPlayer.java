// Stand-in: Minecraft
package net.minecraft.client.player;

import net.minecraft.client.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class LocalPlayer extends Player {
	public LocalPlayer(Level level) { super(level); }

	@Override
	public void sendSystemMessage(Component message) { Minecraft.getInstance().systemMessage(message); }
}

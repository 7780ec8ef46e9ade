// Stand-in: Minecraft
package net.minecraft.network;

import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.inventory.*;

public interface Connection {
	void send(CustomPacketPayload payload);

	void openScreen(AbstractContainerMenu serverMenu, Component title);

	void systemMessage(Component message);
}

// Stand-in: NeoForge
package net.neoforged.neoforge.client.network.event;

import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

public class RegisterClientPayloadHandlersEvent extends Event {
	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) {
		PayloadRegistrar.HANDLERS.put(type, handler);
	}
}

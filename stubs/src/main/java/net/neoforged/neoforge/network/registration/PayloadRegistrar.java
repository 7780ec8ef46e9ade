// Stand-in: NeoForge
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;

/**
 * Static maps keyed by payload type hold every codec and handler, so registering a type again
 * silently overwrites it, where NeoForge rejects duplicates.
 */
public class PayloadRegistrar {
	private static final Map<CustomPacketPayload.Type<?>, StreamCodec> CODECS = new HashMap<>();
	public static final Map<CustomPacketPayload.Type<?>, IPayloadHandler> HANDLERS = new HashMap<>();

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
			StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		HANDLERS.put(type, handler);
		return playToClient(type, codec);
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
			StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
		CODECS.put(type, codec);
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
			StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return playToServer(type, codec, handler);
	}

	// Encodes the payload through its codec and hands the decoded copy to the receiving side's handler
	public static void deliver(CustomPacketPayload payload, Player receiver) {
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		CODECS.get(payload.type()).encode(buffer, payload);
		HANDLERS.get(payload.type()).handle((CustomPacketPayload) CODECS.get(payload.type()).decode(buffer), new IPayloadContext(receiver));
	}
}

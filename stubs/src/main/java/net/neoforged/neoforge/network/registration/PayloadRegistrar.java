// Stand-in: NeoForge
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;

public final class PayloadRegistrar {
	private static final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> TO_SERVER = new HashMap<>();
	private static final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> TO_CLIENT = new HashMap<>();
	private static final Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> HANDLERS = new HashMap<>();
	public static final Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> CLIENT_HANDLERS = new HashMap<>();

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
			StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		TO_SERVER.put(type, codec);
		HANDLERS.put(type, handler);
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
			StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
		TO_CLIENT.put(type, codec);
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
			StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		CLIENT_HANDLERS.put(type, handler);
		return playToClient(type, codec);
	}

	// Encodes the payload through its codec, decodes the bytes and hands the copy to the receiving side's handler
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void deliver(CustomPacketPayload payload, boolean toServer, Player receiver) {
		StreamCodec codec = (toServer ? TO_SERVER : TO_CLIENT).get(payload.type());
		if (codec == null)
			throw new IllegalStateException("Payload " + payload.type().id() + " is not registered to go to the " + (toServer ? "server" : "client"));
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		codec.encode(buffer, payload);
		IPayloadHandler handler = (toServer ? HANDLERS : CLIENT_HANDLERS).get(payload.type());
		if (handler != null)
			handler.handle((CustomPacketPayload) codec.decode(buffer), new IPayloadContext(receiver));
	}
}

/*
 * Server-to-client message that carries only a radio panel's block position. Its codec writes and
 * reads that single position, and register declares it in the server-to-client direction under the
 * radiotowers:open_radio_panel type.
 */
package net.mcreator.radiotowers.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public record OpenRadioPanelPayload(BlockPos pos) implements CustomPacketPayload {
	public static final Type<OpenRadioPanelPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("radiotowers", "open_radio_panel"));
	public static final StreamCodec<RegistryFriendlyByteBuf, OpenRadioPanelPayload> STREAM_CODEC = StreamCodec.of(
			(buffer, message) -> buffer.writeBlockPos(message.pos),
			buffer -> new OpenRadioPanelPayload(buffer.readBlockPos())
	);

	public static void register(PayloadRegistrar registrar) {
		registrar.playToClient(TYPE, STREAM_CODEC);
	}

	@Override
	public Type<OpenRadioPanelPayload> type() {
		return TYPE;
	}
}

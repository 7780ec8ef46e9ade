/*
 * Tells the client to open the Call Airdrop screen for one panel. handle defers
 * SafeClientCalls.forceOpenCallAirdrop to the client's main thread, and the wire format holds only
 * the panel position.
 */
package net.mcreator.radiotowers.network;

import net.mcreator.radiotowers.SafeClientCalls;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Sent from server to client to open the Call Airdrop GUI for a specific panel.
 */
public class OpenCallAirdropPacket implements CustomPacketPayload {
    public static final Type<OpenCallAirdropPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("radiotowers", "open_call_airdrop"));
    public static final StreamCodec<FriendlyByteBuf, OpenCallAirdropPacket> STREAM_CODEC = StreamCodec.ofMember(OpenCallAirdropPacket::encode, OpenCallAirdropPacket::new);
    private final BlockPos panelPos;

    public OpenCallAirdropPacket(BlockPos panelPos) {
        // A null position becomes the origin (0, 0, 0). Other positions are made immutable, so a
        // mutable position changed by the caller later cannot alter the packet.
        this.panelPos = panelPos != null ? panelPos.immutable() : BlockPos.ZERO;
    }

    public OpenCallAirdropPacket(FriendlyByteBuf buffer) {
        this.panelPos = buffer.readBlockPos();
    }

    public static void encode(OpenCallAirdropPacket message, FriendlyByteBuf buffer) {
        buffer.writeBlockPos(message.panelPos);
    }

    public static void handle(OpenCallAirdropPacket message, IPayloadContext context) {
        context.enqueueWork(() -> SafeClientCalls.forceOpenCallAirdrop(message.panelPos));
    }

    public static void register(PayloadRegistrar registrar) {
        // Registered as client-bound only, like BaseStatusPacket, so a client cannot send it to
        // the server.
        registrar.playToClient(TYPE, STREAM_CODEC, OpenCallAirdropPacket::handle);
    }

    @Override
    public Type<OpenCallAirdropPacket> type() {
        return TYPE;
    }
}

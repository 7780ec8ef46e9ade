/*
 * Carries a status line and a flag from the server to the client. handle hands both to
 * CallAirdropScreen.applyBaseStatus on the client's main thread. The write and read sides both cap
 * the text at 512 characters and use the same order: text first, then the boolean.
 */
package net.mcreator.radiotowers.network;

import net.mcreator.radiotowers.client.gui.CallAirdropScreen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Sent from server to client to update the base status shown in the Call Airdrop screen.
 */
public class BaseStatusPacket implements CustomPacketPayload {
    public static final Type<BaseStatusPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("radiotowers", "base_status"));
    public static final StreamCodec<FriendlyByteBuf, BaseStatusPacket> STREAM_CODEC = StreamCodec.ofMember(BaseStatusPacket::encode, BaseStatusPacket::new);

    private final String statusLine;
    private final boolean isThisPanel;

    public BaseStatusPacket(String statusLine, boolean isThisPanel) {
        // A null status becomes an empty string, so writeUtf never receives null.
        this.statusLine = statusLine != null ? statusLine : "";
        this.isThisPanel = isThisPanel;
    }

    public BaseStatusPacket(FriendlyByteBuf buffer) {
        // A longer incoming string makes this read fail instead of being truncated.
        this.statusLine = buffer.readUtf(512);
        this.isThisPanel = buffer.readBoolean();
    }

    public static void encode(BaseStatusPacket message, FriendlyByteBuf buffer) {
        // A status line over 512 characters fails here on the server, so the API's lines must stay
        // short.
        buffer.writeUtf(message.statusLine, 512);
        buffer.writeBoolean(message.isThisPanel);
    }

    public static void handle(BaseStatusPacket message, IPayloadContext context) {
        context.enqueueWork(() -> CallAirdropScreen.applyBaseStatus(message.statusLine, message.isThisPanel));
    }

    public static void register(PayloadRegistrar registrar) {
        registrar.playToClient(TYPE, STREAM_CODEC, BaseStatusPacket::handle);
    }

    @Override
    public Type<BaseStatusPacket> type() {
        return TYPE;
    }
}

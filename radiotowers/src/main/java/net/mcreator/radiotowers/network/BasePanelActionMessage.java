/*
 * Carries a block position and an action code from the panel GUI to the server. On the server,
 * handle applies the action through another mod's static base API. It then replies with a
 * BaseStatusPacket built from that API's status query. encode and the buffer constructor must keep
 * the same order: the position first, then the action as a VarInt.
 */
package net.mcreator.radiotowers.network;

import net.mcreator.radiotowers.RadiotowersMod;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Message sent when the panel GUI "Set", "Unset", or "Query" is used.
 * Handled on the server only. Uses reflection so it works whether or not Dead Air is installed.
 */
public class BasePanelActionMessage implements CustomPacketPayload {
    public static final Type<BasePanelActionMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath("radiotowers", "base_panel_action"));
    public static final StreamCodec<FriendlyByteBuf, BasePanelActionMessage> STREAM_CODEC = StreamCodec.ofMember(BasePanelActionMessage::encode, BasePanelActionMessage::new);

    /**
     * The server compares against these exact values. Any other code, QUERY included, changes
     * nothing but still gets a status reply.
     */
    public static final int SET = 0;
    public static final int UNSET = 1;
    public static final int QUERY = 2;

    private final BlockPos pos;
    private final int action;

    public BasePanelActionMessage(BlockPos pos, int action) {
        this.pos = pos;
        this.action = action;
    }

    public BasePanelActionMessage(FriendlyByteBuf buffer) {
        this.pos = buffer.readBlockPos();
        this.action = buffer.readVarInt();
    }

    public static void encode(BasePanelActionMessage message, FriendlyByteBuf buffer) {
        buffer.writeBlockPos(message.pos);
        buffer.writeVarInt(message.action);
    }

    public static void handle(BasePanelActionMessage message, IPayloadContext context) {
        // The work is scheduled on the main game thread instead of running on the network thread.
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player))
                return;
            // When the other mod is absent, the message is dropped silently and the client gets no
            // reply.
            if (!ModList.get().isLoaded("dead_air"))
                return;
            try {
                Class<?> api = Class.forName("uk.co.extraspecialstudio.dead_air.api.DeadAirAPI");
                if (message.action == SET) {
                    api.getMethod("setPlayerBase", ServerPlayer.class, BlockPos.class).invoke(null, player, message.pos);
                } else if (message.action == UNSET) {
                    api.getMethod("unsetPlayerBase", ServerPlayer.class).invoke(null, player);
                }
                // The query runs after any set or unset, so the reply shows the updated base.
                Object result = api.getMethod("getPlayerBaseGuiInfo", ServerPlayer.class, BlockPos.class).invoke(null, player, message.pos);
                // Status is only sent back when the API returns [line, isThisPanel]
                if (result instanceof Object[] arr && arr.length >= 2) {
                    // A non-string first element is converted to text, and a null becomes "null".
                    String line = arr[0] instanceof String s ? s : String.valueOf(arr[0]);
                    // Anything other than a Boolean true counts as false.
                    boolean isThisPanel = arr[1] instanceof Boolean b && b;
                    PacketDistributor.sendToPlayer(player, new BaseStatusPacket(line, isThisPanel));
                }
            } catch (Throwable ex) {
                // Catching Throwable also covers a missing class or method and errors wrapped by
                // invoke, so an API mismatch only logs an error.
                RadiotowersMod.LOGGER.error("Could not call Dead Air base API at {}: {}", message.pos, ex.getMessage(), ex);
            }
        });
    }

    public static void register(PayloadRegistrar registrar) {
        registrar.playToServer(TYPE, STREAM_CODEC, BasePanelActionMessage::handle);
    }

    @Override
    public Type<BasePanelActionMessage> type() {
        return TYPE;
    }
}

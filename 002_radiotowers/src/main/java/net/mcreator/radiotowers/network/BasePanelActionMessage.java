package net.mcreator.radiotowers.network;

import net.mcreator.radiotowers.RadiotowersMod;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Message sent when the panel GUI "Set", "Unset", or "Query" is used.
 * Handled on the server only. Uses reflection so it works whether or not Dead Air is installed.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BasePanelActionMessage {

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
        this.pos = buffer.m_130135_();
        this.action = buffer.m_130242_();
    }

    public static void encode(BasePanelActionMessage message, FriendlyByteBuf buffer) {
        buffer.m_130064_(message.pos);
        buffer.m_130130_(message.action);
    }

    public static void handle(BasePanelActionMessage message, CustomPayloadEvent.Context context) {
        context.enqueueWork(() -> {
            if (!context.getDirection().getReceptionSide().isServer())
                return;
            ServerPlayer player = context.getSender();
            if (player == null)
                return;
            if (!ModList.get().isLoaded("dead_air"))
                return;
            try {
                Class<?> api = Class.forName("uk.co.extraspecialstudio.dead_air.api.DeadAirAPI");
                if (message.action == SET) {
                    api.getMethod("setPlayerBase", ServerPlayer.class, BlockPos.class).invoke(null, player, message.pos);
                } else if (message.action == UNSET) {
                    api.getMethod("unsetPlayerBase", ServerPlayer.class).invoke(null, player);
                }
                Object result = api.getMethod("getPlayerBaseGuiInfo", ServerPlayer.class, BlockPos.class).invoke(null, player, message.pos);
                // Status is only sent back when the API returns [line, isThisPanel]
                if (result instanceof Object[] arr && arr.length >= 2) {
                    String line = arr[0] instanceof String s ? s : String.valueOf(arr[0]);
                    boolean isThisPanel = arr[1] instanceof Boolean b && b;
                    RadiotowersMod.PACKET_HANDLER.send(new BaseStatusPacket(line, isThisPanel), PacketDistributor.PLAYER.with(player));
                }
            } catch (Throwable ex) {
                RadiotowersMod.LOGGER.error("Could not call Dead Air base API at {}: {}", message.pos, ex.getMessage(), ex);
            }
        });
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void register(FMLCommonSetupEvent event) {
        RadiotowersMod.addNetworkMessage(BasePanelActionMessage.class, BasePanelActionMessage::encode, BasePanelActionMessage::new, BasePanelActionMessage::handle);
    }
}

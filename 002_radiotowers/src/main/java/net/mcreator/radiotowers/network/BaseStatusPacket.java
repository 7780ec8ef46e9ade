package net.mcreator.radiotowers.network;

import net.mcreator.radiotowers.RadiotowersMod;
import net.mcreator.radiotowers.client.gui.CallAirdropScreen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Sent from server to client to update the base status shown in the Call Airdrop screen.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BaseStatusPacket {

    private final String statusLine;
    private final boolean isThisPanel;

    public BaseStatusPacket(String statusLine, boolean isThisPanel) {
        this.statusLine = statusLine != null ? statusLine : "";
        this.isThisPanel = isThisPanel;
    }

    public BaseStatusPacket(FriendlyByteBuf buffer) {
        this.statusLine = buffer.m_130136_(512);
        this.isThisPanel = buffer.readBoolean();
    }

    public static void encode(BaseStatusPacket message, FriendlyByteBuf buffer) {
        buffer.m_130072_(message.statusLine, 512);
        buffer.writeBoolean(message.isThisPanel);
    }

    public static void handle(BaseStatusPacket message, CustomPayloadEvent.Context context) {
        context.enqueueWork(() -> CallAirdropScreen.applyBaseStatus(message.statusLine, message.isThisPanel));
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void register(FMLCommonSetupEvent event) {
        RadiotowersMod.addNetworkMessage(BaseStatusPacket.class, BaseStatusPacket::encode, BaseStatusPacket::new, BaseStatusPacket::handle);
    }
}

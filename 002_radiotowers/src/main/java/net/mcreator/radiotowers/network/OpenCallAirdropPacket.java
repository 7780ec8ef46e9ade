package net.mcreator.radiotowers.network;

import net.mcreator.radiotowers.RadiotowersMod;
import net.mcreator.radiotowers.SafeClientCalls;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Sent from server to client to open the Call Airdrop GUI for a specific panel.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OpenCallAirdropPacket {
    private final BlockPos panelPos;

    public OpenCallAirdropPacket(BlockPos panelPos) {
        this.panelPos = panelPos != null ? panelPos.m_7949_() : BlockPos.f_121853_;
    }

    public OpenCallAirdropPacket(FriendlyByteBuf buffer) {
        this.panelPos = buffer.m_130135_();
    }

    public static void encode(OpenCallAirdropPacket message, FriendlyByteBuf buffer) {
        buffer.m_130064_(message.panelPos);
    }

    public static void handle(OpenCallAirdropPacket message, CustomPayloadEvent.Context context) {
        context.enqueueWork(() -> {
            if (context.getDirection().getReceptionSide().isClient()) {
                SafeClientCalls.forceOpenCallAirdrop(message.panelPos);
            }
        });
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void register(FMLCommonSetupEvent event) {
        RadiotowersMod.addNetworkMessage(OpenCallAirdropPacket.class, OpenCallAirdropPacket::encode, OpenCallAirdropPacket::new, OpenCallAirdropPacket::handle);
    }
}

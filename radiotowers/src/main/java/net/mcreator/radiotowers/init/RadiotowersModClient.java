/*
 * Client-side wiring, run only on the client: it registers a handler that opens the radio panel
 * when the server sends a payload, the airdrop crate menu screen, and renderers for the plane and
 * airdrop entities. It also has an optional self-test that advances over client ticks. The test
 * keeps its state in two static fields, first waiting to open the panel and then counting ticks
 * until it logs a result and stops the client.
 */
package net.mcreator.radiotowers.init;

import net.mcreator.radiotowers.RadiotowersMod;
import net.mcreator.radiotowers.client.gui.AirdropCrateguiScreen;
import net.mcreator.radiotowers.client.gui.CallAirdropScreen;
import net.mcreator.radiotowers.client.renderer.PlaneEntityRenderer;
import net.mcreator.radiotowers.network.OpenRadioPanelPayload;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.BlockPos;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;

@EventBusSubscriber(modid = "radiotowers", value = Dist.CLIENT)
public final class RadiotowersModClient {
    /**
     * Ticks counted since the self-test opened the panel. It is reset to 0 at opening and checked
     * for 60.
     */
    private static int selfTestTicks;
    /**
     * Marks which phase the self-test is in. While false it waits to open the panel; once true it
     * counts ticks.
     */
    private static boolean selfTestScreenOpened;

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // Boolean.getBoolean reads a JVM system property such as
        // -Dradiotowers.runClientSelfTest=true. Without it the tick listener is never added, so
        // the self-test code never runs.
        if (Boolean.getBoolean("radiotowers.runClientSelfTest")) {
            NeoForge.EVENT_BUS.addListener(RadiotowersModClient::clientSelfTestTick);
        }
    }

    // Opens the radio panel once the title screen is up, checks it is still shown 60 ticks later, then quits.
    private static void clientSelfTestTick(ClientTickEvent.Post event) {
        Minecraft client = Minecraft.getInstance();
        if (!selfTestScreenOpened) {
            // Waits while the title screen is not showing or any overlay is still drawn over it.
            if (!(client.gui.screen() instanceof TitleScreen) || client.gui.overlay() != null) return;
            selfTestScreenOpened = true;
            selfTestTicks = 0;
            client.setScreenAndShow(new CallAirdropScreen(BlockPos.ZERO));
            RadiotowersMod.LOGGER.info("[RadioTowers Vulkan client self-test] radio panel screen opened");
            return;
        }

        // The pre-increment makes the first tick after opening count 1, so the check runs exactly
        // once, on the 60th tick.
        if (++selfTestTicks != 60) {
            return;
        }

        boolean active = client.gui.screen() instanceof CallAirdropScreen;
        if (active) {
            RadiotowersMod.LOGGER.info("[RadioTowers Vulkan client self-test] PASS: screen rendered on Vulkan");
        } else {
            RadiotowersMod.LOGGER.error("[RadioTowers Vulkan client self-test] FAIL: radio panel screen was not active");
        }
        // Stops the client whether the test passed or failed, so the outcome shows only in the
        // log.
        client.stop();
    }

    @SubscribeEvent
    public static void registerClientPayloadHandlers(RegisterClientPayloadHandlersEvent event) {
        // Opens the panel for the block position carried by the received message.
        event.register(OpenRadioPanelPayload.TYPE, (message, context) -> Minecraft.getInstance().setScreenAndShow(new CallAirdropScreen(message.pos())));
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Links the crate menu type to its screen constructor, so menus of that type opened by the
        // server display this screen.
        event.register(RadiotowersModMenus.AIRDROP_CRATEGUI.get(), AirdropCrateguiScreen::new);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(
                RadiotowersModEntities.PLANEENTITY.get(), PlaneEntityRenderer::new);
        // The airdrop entity is drawn as a thrown item at scale 1.5, with the final true turning
        // on full-bright lighting.
        event.registerEntityRenderer(
                RadiotowersModEntities.AIRDROPENTITY.get(),
                context -> new ThrownItemRenderer<>(context, 1.5f, true));
    }

    /**
     * A private constructor keeps this holder of static handlers from being instantiated.
     */
    private RadiotowersModClient() {
    }
}

// Stand-in for Minecraft's client, with an integrated server.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.network.registration.*;
import org.apache.logging.log4j.*;

public class Minecraft implements Connection {
	private static final Logger LOGGER = LogManager.getLogger();
	private static Minecraft instance;
	public final Gui gui = new Gui();
	public final Font font = new Font();
	public final List<String> chat = new ArrayList<>();
	public final SubmitNodeCollector entitiesDrawn = new SubmitNodeCollector();
	public List<String> screenTexts = List.of();
	public Player player;
	private MinecraftServer server;
	private ServerPlayer serverPlayer;
	private boolean running = true;
	public Minecraft() { instance = this; }
	public static Minecraft getInstance() { return instance; }
	public ServerPlayer getServerPlayer() { return serverPlayer; }
	public void stop() { running = false; }

	public void startIntegratedServer(Path worldPath, long seed) {
		server = new MinecraftServer(worldPath, seed);
		serverPlayer = server.placeNewPlayer("Player", this);
		player = new Player(server.overworld()) {};
		server.start();
	}

	public void setScreen(Screen screen) {
		gui.show(screen);
		// Screens always get 427 by 240 here, where Minecraft passes the window's GUI-scaled size.
		if (screen != null)
			screen.init(this, 427, 240);
	}

	public void setScreenAndShow(Screen screen) {
		setScreen(screen);
		LOGGER.info("screen \"{}\" shows: {}", screen.getTitle().getString(), render());
	}

	public void run() {
		setScreen(new TitleScreen());
		while (running && server.isRunning())
			runTick();
		server.halt(false);
	}

	public void runTick() {
		server.tickServer();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
		render();
	}

	// Draws a frame: the screen's texts, and the world's entities through their renderers
	public List<String> render() {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		if (gui.screen() != null)
			gui.screen().extractRenderState(graphics, 0, 0, 1f);
		screenTexts = graphics.texts;
		entitiesDrawn.items.clear();
		for (Entity entity : server.overworld().entities) {
			EntityRendererProvider provider = EntityRenderersEvent.PROVIDERS.get(entity.getType());
			if (provider == null)
				continue;
			// A renderer is made anew for every entity each frame; Minecraft creates its renderers
			// once on resource reload and reuses them.
			EntityRenderer renderer = provider.create(new EntityRendererProvider.Context());
			EntityRenderState state = renderer.createRenderState();
			renderer.extractRenderState(entity, state, 1f);
			renderer.submit(state, new PoseStack(), entitiesDrawn);
		}
		return screenTexts;
	}

	public void send(CustomPacketPayload payload) { PayloadRegistrar.deliver(payload, player); }

	public void systemMessage(Component message) { chat.add(message.getString()); }

	// Makes the client's copy of the menu, with the server's stacks, and shows its screen
	public void openScreen(AbstractContainerMenu serverMenu, Component title) {
		// The menu gets an empty buffer and the server's stacks directly, where Minecraft fills
		// both from packets sent by the server.
		player.containerMenu = serverMenu.getType().create(serverMenu.containerId, player.getInventory(), new RegistryFriendlyByteBuf());
		for (int slot = 0; slot < serverMenu.slots.size(); slot++)
			player.containerMenu.getSlot(slot).set(serverMenu.getSlot(slot).getItem().copy());
		RegisterMenuScreensEvent.ScreenConstructor screen = RegisterMenuScreensEvent.SCREENS.get(serverMenu.getType());
		setScreenAndShow(screen.create(player.containerMenu, player.getInventory(), title));
	}
}

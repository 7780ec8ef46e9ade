// Stand-in: Minecraft
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.*;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	private static final org.apache.logging.log4j.Logger LOGGER = org.apache.logging.log4j.LogManager.getLogger();
	public final String name;
	public Connection connection;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level);
		this.name = name;
	}

	public ServerLevel level() { return (ServerLevel) super.level(); }

	public OptionalInt openMenu(MenuProvider provider) {
		// Unlike Minecraft, no open menu is closed first and a null menu isn't answered with an
		// empty result.
		containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
		if (connection != null)
			connection.openScreen(containerMenu, provider.getDisplayName());
		return OptionalInt.of(containerMenu.containerId);
	}

	public void sendSystemMessage(Component message) {
		LOGGER.info("[{}] system message: {}", name, message.getString());
		if (connection != null)
			connection.systemMessage(message);
	}
}

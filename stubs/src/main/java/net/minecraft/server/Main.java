// Stand-in: Minecraft
package net.minecraft.server;

import java.nio.file.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.loading.*;

public class Main {
	/**
	 * Arguments are ignored; the world folder and seed come from system properties.
	 */
	public static void main(String[] args) {
		FMLLoader.load(Dist.DEDICATED_SERVER);
		MinecraftServer server = new MinecraftServer(Path.of(System.getProperty("world.dir", "run/world")), Long.getLong("world.seed", 12345L));
		server.start();
		while (server.isRunning())
			server.tickServer();
	}
}

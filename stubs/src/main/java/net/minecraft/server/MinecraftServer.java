// Stand-in: Minecraft
package net.minecraft.server;

import java.nio.file.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.event.tick.*;

public class MinecraftServer {
	private final Path worldPath;
	private final long seed;
	private final RegistryAccess registries = new RegistryAccess();
	private final ServerLevel overworld;
	private boolean running = true;
	private int tickCount;

	public MinecraftServer(Path worldPath, long seed) {
		this.worldPath = worldPath;
		this.seed = seed;
		RegistryAccess.current = registries;
		FMLLoader.loadData(registries);
		overworld = new ServerLevel(this, Level.OVERWORLD, new ChunkGenerator(registries.lookupOrThrow(Registries.BIOME)));
	}

	public void start() { NeoForge.EVENT_BUS.post(new ServerStartedEvent(this)); }

	public void tickServer() {
		tickCount++;
		overworld.tick();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}

	/**
	 * waitForShutdown is ignored and only the flag is cleared; Minecraft's halt can also wait for
	 * the server thread to finish.
	 */
	public void halt(boolean waitForShutdown) { running = false; }
	public boolean isRunning() { return running; }

	public ServerPlayer placeNewPlayer(String name, Connection connection) {
		ServerPlayer player = new ServerPlayer(this, overworld, name);
		player.connection = connection;
		return player;
	}

	public ServerLevel overworld() { return overworld; }
	public RegistryAccess registryAccess() { return registries; }
	public Path getWorldPath(LevelResource resource) { return worldPath.resolve(resource.id()).normalize(); }
	public int getTickCount() { return tickCount; }
	public long getWorldSeed() { return seed; }
}

// Stand-in: Minecraft
package net.minecraft.client.main;

import java.nio.file.*;
import net.minecraft.client.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.loading.*;

public class Main {
	/**
	 * Arguments are ignored; the world folder and seed come from system properties.
	 */
	public static void main(String[] args) {
		FMLLoader.load(Dist.CLIENT);
		Minecraft client = new Minecraft();
		client.startIntegratedServer(Path.of(System.getProperty("world.dir", "run/world")), Long.getLong("world.seed", 12345L));
		client.run();
	}
}

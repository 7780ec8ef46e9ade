// Stand-in for the Dead Air mod's API: one base per player.
package uk.co.extraspecialstudio.dead_air.api;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;

public class DeadAirAPI {
	private static final Map<UUID, BlockPos> BASES = new ConcurrentHashMap<>();
	public static void setPlayerBase(ServerPlayer player, BlockPos pos) { BASES.put(player.getUUID(), pos.immutable()); }
	public static void unsetPlayerBase(ServerPlayer player) { BASES.remove(player.getUUID()); }

	// [status line, whether the asked position is the player's base]
	public static Object[] getPlayerBaseGuiInfo(ServerPlayer player, BlockPos pos) {
		BlockPos base = BASES.get(player.getUUID());
		if (base == null)
			return new Object[] { "No base set", false };
		return new Object[] { "Base at " + base.getX() + ", " + base.getY() + ", " + base.getZ(), base.equals(pos) };
	}
}

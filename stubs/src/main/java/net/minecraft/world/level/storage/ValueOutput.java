// Stand-in: Minecraft
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueOutput {
	public final Map<String, Object> values = new LinkedHashMap<>();
	public void putInt(String key, int value) { values.put(key, value); }
	public void putString(String key, String value) { values.put(key, value); }
}

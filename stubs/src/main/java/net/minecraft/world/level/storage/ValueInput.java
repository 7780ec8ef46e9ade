// Stand-in: Minecraft
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueInput {
	public final Map<String, Object> values;
	public ValueInput(Map<String, Object> values) { this.values = values; }
	public int getIntOr(String key, int fallback) { return values.get(key) instanceof Integer value ? value : fallback; }
	public String getStringOr(String key, String fallback) { return values.get(key) instanceof String value ? value : fallback; }
}

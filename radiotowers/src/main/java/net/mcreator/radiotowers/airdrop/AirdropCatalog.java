/*
 * Fixed price list of the items an airdrop can contain, mapping each item id to a point cost.
 */
package net.mcreator.radiotowers.airdrop;

import java.util.List;

import net.minecraft.resources.Identifier;

public final class AirdropCatalog {
	/**
	 * Points are what the listed item costs; lower values are cheaper items.
	 */
	public record Entry(Identifier itemId, int points) {}

	public static final List<Entry> ENTRIES = List.of(
		entry("minecraft:arrow", 1), entry("minecraft:torch", 1), entry("minecraft:white_wool", 1),
		entry("minecraft:bread", 2), entry("minecraft:cookie", 2), entry("minecraft:copper_ingot", 2),
		entry("minecraft:apple", 3), entry("minecraft:cooked_beef", 3), entry("minecraft:iron_ingot", 3),
		entry("minecraft:bow", 4), entry("minecraft:shield", 4),
		entry("minecraft:gold_ingot", 5),
		entry("minecraft:golden_apple", 5),
		entry("minecraft:diamond", 10), entry("minecraft:emerald", 10),
		entry("minecraft:enchanted_golden_apple", 15),
		entry("minecraft:totem_of_undying", 25),
		entry("minecraft:netherite_ingot", 50),
		entry("radiotowers:metal_bars", 5),
		entry("radiotowers:airdrop_crate", 5),
		entry("radiotowers:trashblock", 1));

	/**
	 * Identifier.parse throws on a malformed id, and because it runs during class initialisation,
	 * a bad entry breaks loading of the whole catalogue.
	 */
	private static Entry entry(String id, int points) {
		return new Entry(Identifier.parse(id), points);
	}

	/**
	 * Linear scan that returns the first matching entry's points, or -1 when the id is not listed;
	 * for example minecraft:diamond gives 10 and minecraft:stone gives -1.
	 */
	public static int pointsFor(Identifier id) {
		return ENTRIES.stream().filter(entry -> entry.itemId().equals(id)).mapToInt(Entry::points).findFirst().orElse(-1);
	}

	private AirdropCatalog() {}
}

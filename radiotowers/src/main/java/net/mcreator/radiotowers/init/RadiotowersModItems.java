/*
 * Registers a block item for each of the four mod blocks, plus the plane display item that the
 * tests expect a plane to be drawn as. Block items take their name from the block holder's id.
 * properties builds the item id from that same name, so the registry name and the item id always
 * agree. Every item is created lazily inside its supplier.
 */
package net.mcreator.radiotowers.init;

import net.mcreator.radiotowers.RadiotowersMod;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RadiotowersModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(BuiltInRegistries.ITEM, RadiotowersMod.MODID);
	public static final DeferredHolder<Item, Item> RADIO_PANEL = block(RadiotowersModBlocks.RADIO_PANEL);
	public static final DeferredHolder<Item, Item> AIRDROP_CRATE = block(RadiotowersModBlocks.AIRDROP_CRATE);
	public static final DeferredHolder<Item, Item> METAL_BARS = block(RadiotowersModBlocks.METAL_BARS);
	public static final DeferredHolder<Item, Item> TRASHBLOCK = block(RadiotowersModBlocks.TRASHBLOCK);
	/**
	 * This item has no block; it stacks to one.
	 */
	public static final DeferredHolder<Item, Item> PLANE_DISPLAY = REGISTRY.register("plane_display",
			() -> new Item(properties("plane_display").stacksTo(1)));

	private static DeferredHolder<Item, Item> block(DeferredHolder<Block, Block> block) {
		// The holder's id is available before the block exists, so the name is read here, while
		// block.get() waits inside the supplier until registration.
		String name = block.getId().getPath();
		return REGISTRY.register(name, () -> new BlockItem(block.get(), properties(name)));
	}

	private static Item.Properties properties(String name) {
		return new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(RadiotowersMod.MODID, name)));
	}
}

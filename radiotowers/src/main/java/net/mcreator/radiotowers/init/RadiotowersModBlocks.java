/*
 * Registers the four mod blocks under the mod namespace through one deferred register. Each holder
 * is filled when the block registry fires, not when this class loads. A holder's name must match
 * the id its block class sets on its own properties, as AirdropCrateBlock does with
 * "airdrop_crate". RadiotowersModItems derives the block item names from these holder ids.
 */
package net.mcreator.radiotowers.init;

import net.mcreator.radiotowers.RadiotowersMod;
import net.mcreator.radiotowers.block.AirdropCrateBlock;
import net.mcreator.radiotowers.block.MetalBarsBlock;
import net.mcreator.radiotowers.block.RadioPanelBlock;
import net.mcreator.radiotowers.block.TrashblockBlock;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RadiotowersModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK, RadiotowersMod.MODID);
	public static final DeferredHolder<Block, Block> RADIO_PANEL = REGISTRY.register("radio_panel", RadioPanelBlock::new);
	public static final DeferredHolder<Block, Block> AIRDROP_CRATE = REGISTRY.register("airdrop_crate", AirdropCrateBlock::new);
	public static final DeferredHolder<Block, Block> METAL_BARS = REGISTRY.register("metal_bars", MetalBarsBlock::new);
	public static final DeferredHolder<Block, Block> TRASHBLOCK = REGISTRY.register("trashblock", TrashblockBlock::new);
}

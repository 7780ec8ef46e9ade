/*
 * Registers the crate's block entity type under the mod namespace. The supplier reads
 * RadiotowersModBlocks.AIRDROP_CRATE, so that block must already be registered when this register
 * fires. AirdropCrateBlockEntity's constructor reads AIRDROP_CRATE.get() in turn.
 */
package net.mcreator.radiotowers.init;

import net.mcreator.radiotowers.RadiotowersMod;
import net.mcreator.radiotowers.block.entity.AirdropCrateBlockEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RadiotowersModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, RadiotowersMod.MODID);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AirdropCrateBlockEntity>> AIRDROP_CRATE = REGISTRY.register("airdrop_crate",
			() -> new BlockEntityType<>(AirdropCrateBlockEntity::new, RadiotowersModBlocks.AIRDROP_CRATE.get()));
}

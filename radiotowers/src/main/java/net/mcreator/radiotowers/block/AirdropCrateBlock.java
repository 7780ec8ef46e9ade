/*
 * Defines the crate block that airdrops leave behind. It inherits the player-facing placement of
 * DirectionalDecorBlock and creates one AirdropCrateBlockEntity per placed crate. An empty-handed
 * use on the server opens that entity's menu. The block entity owns the 27 item stacks, and the
 * block itself keeps no inventory state.
 */
package net.mcreator.radiotowers.block;

import net.mcreator.radiotowers.block.entity.AirdropCrateBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class AirdropCrateBlock extends DirectionalDecorBlock implements EntityBlock {
	public AirdropCrateBlock() {
		// The id set here is the same name, "airdrop_crate", that RadiotowersModBlocks registers
		// the block under. The values give destroy time 1, blast resistance 10 and metal sounds.
		// noOcclusion stops the block from hiding the faces of its neighbours.
		super(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK,
				Identifier.fromNamespaceAndPath("radiotowers", "airdrop_crate"))).sound(SoundType.METAL)
				.strength(1f, 10f).noOcclusion());
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity,
			BlockHitResult hit) {
		// Only the server side opens the menu; on the client the pattern fails and nothing opens.
		// SUCCESS is still returned on both sides, so the click counts as handled even when no
		// block entity is found.
		if (entity instanceof ServerPlayer player && world.getBlockEntity(pos) instanceof AirdropCrateBlockEntity crate)
			player.openMenu(crate);
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new AirdropCrateBlockEntity(pos, state);
	}
}

/*
 * Defines a directional metal panel block. Using it with an empty hand tells that player's client
 * to open the radio panel screen for the block's position, and plays a tuning sound at the block.
 */
package net.mcreator.radiotowers.block;

import net.mcreator.radiotowers.init.RadiotowersModSounds;
import net.mcreator.radiotowers.network.OpenRadioPanelPayload;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.network.PacketDistributor;

public final class RadioPanelBlock extends DirectionalDecorBlock {
	public RadioPanelBlock() {
		super(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK,
				Identifier.fromNamespaceAndPath("radiotowers", "radio_panel"))).sound(SoundType.METAL)
				.strength(1f, 10f).noOcclusion());
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity,
			BlockHitResult hit) {
		// Only the server-side player can be sent a packet, so on the client this check fails and
		// the payload and sound are issued once, by the server.
		if (entity instanceof ServerPlayer serverPlayer) {
			PacketDistributor.sendToPlayer(serverPlayer, new OpenRadioPanelPayload(pos));
			// Passing a null player makes the sound audible to everyone nearby, including the
			// user.
			world.playSound(null, pos, RadiotowersModSounds.RADIO_TUNING.get(), SoundSource.BLOCKS, 0.8f, 1f);
		}
		// Returned on both client and server, so the interaction counts as handled on either side.
		return InteractionResult.SUCCESS;
	}
}

/*
 * Client-to-server request to call a supply drop at a radio panel. The handler runs on the main
 * thread. It drops the request if the player is out of reach, the block is wrong or the cooldown
 * is active. Otherwise it trims the item list to a 100-point budget using AirdropCatalog scores,
 * passes the result to AirdropSpawner and starts a per-player cooldown.
 */
package net.mcreator.radiotowers.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.radiotowers.airdrop.AirdropCatalog;
import net.mcreator.radiotowers.airdrop.AirdropSpawner;
import net.mcreator.radiotowers.init.RadiotowersModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public record CallAirdropPayload(BlockPos pos, int claimedDifficulty, List<String> itemIds, List<Integer> quantities) implements CustomPacketPayload {
	public static final Type<CallAirdropPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("radiotowers", "call_airdrop"));
	/**
	 * Maps each player's UUID to the game time when their next call is allowed; it is static, so
	 * every request shares it, and it lives only in memory.
	 */
	private static final Map<UUID, Long> COOLDOWNS = new ConcurrentHashMap<>();
	/**
	 * 20 ticks × 60 × 10 = 12000 ticks, ten minutes of game time.
	 */
	private static final long COOLDOWN_TICKS = 20L * 60L * 10L;
	public static final StreamCodec<RegistryFriendlyByteBuf, CallAirdropPayload> STREAM_CODEC = StreamCodec.of(
			(buffer, message) -> {
				buffer.writeBlockPos(message.pos);
				buffer.writeVarInt(message.claimedDifficulty);
				buffer.writeVarInt(message.itemIds.size());
				for (int i = 0; i < message.itemIds.size(); i++) {
					buffer.writeUtf(message.itemIds.get(i), 128);
					// An id without a matching quantity is sent with 1, so the decoder always
					// finds one pair per id.
					buffer.writeVarInt(i < message.quantities.size() ? message.quantities.get(i) : 1);
				}
			},
			buffer -> {
				BlockPos pos = buffer.readBlockPos();
				int difficulty = buffer.readVarInt();
				// The count is clamped to 0..27, so a negative or huge value never drives the read
				// loop past 27 pairs.
				int count = Math.min(27, Math.max(0, buffer.readVarInt()));
				List<String> ids = new ArrayList<>();
				List<Integer> quantities = new ArrayList<>();
				for (int i = 0; i < count; i++) {
					ids.add(buffer.readUtf(128));
					quantities.add(buffer.readVarInt());
				}
				return new CallAirdropPayload(pos, difficulty, ids, quantities);
			}
	);

	public CallAirdropPayload {
		// Null lists become empty, and both are copied into unmodifiable lists.
		itemIds = List.copyOf(itemIds == null ? List.of() : itemIds);
		quantities = List.copyOf(quantities == null ? List.of() : quantities);
	}

	public static void register(PayloadRegistrar registrar) {
		registrar.playToServer(TYPE, STREAM_CODEC, (payload, ctx) -> handle(payload, ctx));
	}

	private static void handle(CallAirdropPayload message, IPayloadContext context) {
		context.enqueueWork(() -> {
			if (context.player() instanceof ServerPlayer player) {
				// Requests from farther than 16 blocks (256 squared) from the block's centre are
				// dropped without a message.
				if (player.distanceToSqr(message.pos.getX() + 0.5D, message.pos.getY() + 0.5D, message.pos.getZ() + 0.5D) > 16.0D * 16.0D)
					return;
				if (!player.level().getBlockState(message.pos).is(RadiotowersModBlocks.RADIO_PANEL.get()))
					return;
				long now = player.level().getGameTime();
				long remaining = COOLDOWNS.getOrDefault(player.getUUID(), 0L) - now;
				if (remaining > 0L) {
					// Adding 19 before dividing rounds up: 21 ticks left shows 2 seconds, 20 ticks
					// shows 1.
					player.sendSystemMessage(Component.literal("RadioTowers: Nächster Airdrop in " + (remaining + 19L) / 20L + " Sekunden."));
					return;
				}
				List<String> safeIds = new ArrayList<>();
				List<Integer> safeQuantities = new ArrayList<>();
				int total = 0;
				for (int i = 0; i < message.itemIds.size(); i++) {
					Identifier id = Identifier.tryParse(message.itemIds.get(i));
					int points = id == null ? -1 : AirdropCatalog.pointsFor(id);
					int quantity = Math.min(64,
							Math.max(1, i < message.quantities.size() ? message.quantities.get(i) : 1));
					// An unparsable id gets -1 points and is skipped, as is any entry that would
					// push the total over 100. Later cheaper entries can still fit: with 60 used,
					// 10 points × 5 is skipped but 5 points × 8 is kept.
					if (points < 0 || total + points * quantity > 100)
						continue;
					safeIds.add(id.toString());
					safeQuantities.add(quantity);
					total += points * quantity;
				}
				AirdropSpawner.spawn(player.level(), message.pos, total, safeIds, safeQuantities);
				// The cooldown starts only after a spawn, so rejected requests do not start it.
				COOLDOWNS.put(player.getUUID(), now + COOLDOWN_TICKS);
				player.sendSystemMessage(Component.literal("RadioTowers: Versorgungsflug gestartet."));
			}
		});
	}

	@Override
	public Type<CallAirdropPayload> type() {
		return TYPE;
	}
}

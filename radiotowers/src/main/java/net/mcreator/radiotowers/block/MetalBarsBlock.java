/*
 * Registers a decorative metal block under the radiotowers "metal_bars" id, built on the
 * directional decor base.
 */
package net.mcreator.radiotowers.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class MetalBarsBlock extends DirectionalDecorBlock {
	public MetalBarsBlock() {
		// Strength 1 sets how long breaking takes and 10 sets blast resistance; noOcclusion keeps
		// neighbouring faces visible through it.
		super(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK,
				Identifier.fromNamespaceAndPath("radiotowers", "metal_bars"))).sound(SoundType.METAL)
				.strength(1f, 10f).noOcclusion());
	}
}

// Stand-in: Minecraft
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.material.*;

public abstract class Level implements WorldGenLevel {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));

	public abstract boolean isClientSide();

	public abstract BlockEntity getBlockEntity(BlockPos pos);
	public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
	public abstract void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	public abstract boolean addFreshEntity(Entity entity);
}

/*
 * Registers the airdrop and plane entity types through one helper. The helper builds each type in
 * the MISC category, with a resource key made from the same name used for registration. Both types
 * are created lazily when the entity registry fires. Other code reads them through the holders, as
 * the tests do with AIRDROPENTITY.get() and PLANEENTITY.get().
 */
package net.mcreator.radiotowers.init;

import net.mcreator.radiotowers.RadiotowersMod;
import net.mcreator.radiotowers.entity.AirdropentityEntity;
import net.mcreator.radiotowers.entity.PlaneentityEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RadiotowersModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, RadiotowersMod.MODID);
	public static final DeferredHolder<EntityType<?>, EntityType<AirdropentityEntity>> AIRDROPENTITY = register("airdropentity", AirdropentityEntity::new);
	public static final DeferredHolder<EntityType<?>, EntityType<PlaneentityEntity>> PLANEENTITY = register("planeentity", PlaneentityEntity::new);

	/**
	 * The key passed to build and the registered name come from the same string, so they cannot
	 * drift apart. Every other builder setting stays at its default.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String name, EntityType.EntityFactory<T> factory) {
		return REGISTRY.register(name, () -> EntityType.Builder.of(factory, MobCategory.MISC)
				.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(RadiotowersMod.MODID, name))));
	}
}

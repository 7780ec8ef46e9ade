// Stand-in: Minecraft
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.placement.*;

public class BuiltInRegistries {
	public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK, Identifier.parse("air"));
	public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM, Identifier.parse("air"));
	public static final Registry<SoundEvent> SOUND_EVENT = create("sound_event");
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create("block_entity_type");
	/**
	 * There is no default here, so an unknown id gives null from getValue, where Minecraft's
	 * entity type registry falls back to pig.
	 */
	public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE, null);
	public static final Registry<MenuType<?>> MENU = create("menu");
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create("creative_mode_tab");
	public static final Registry<StructureType<?>> STRUCTURE_TYPE = create("worldgen/structure_type");
	public static final Registry<StructurePlacementType<?>> STRUCTURE_PLACEMENT = create("worldgen/structure_placement");

	private static <T> Registry<T> create(String name) {
		return new Registry<>(ResourceKey.<T>createRegistryKey(Identifier.parse(name)), null);
	}
}

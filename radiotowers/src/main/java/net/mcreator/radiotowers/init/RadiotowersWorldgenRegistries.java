/*
 * Declares the mod's custom structure type and structure placement type through two deferred
 * registers in the "radiotowers" namespace. Each entry supplies only the codec that worldgen data
 * is decoded with. register must be called with the mod event bus so both registers add their
 * entries when the game fills its registries.
 */
package net.mcreator.radiotowers.init;

import net.mcreator.radiotowers.worldgen.ClearGroundRandomSpreadPlacement;
import net.mcreator.radiotowers.worldgen.SafeTowerStructure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RadiotowersWorldgenRegistries {
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(BuiltInRegistries.STRUCTURE_TYPE, "radiotowers");
    public static final DeferredRegister<StructurePlacementType<?>> STRUCTURE_PLACEMENT_TYPES =
            DeferredRegister.create(BuiltInRegistries.STRUCTURE_PLACEMENT, "radiotowers");

    /**
     * The outer lambda is the supplier the register calls. The inner lambda implements
     * StructureType's single codec method, so radiotowers:safe_tower decodes with
     * SafeTowerStructure.CODEC.
     */
    public static final DeferredHolder<StructureType<?>, StructureType<SafeTowerStructure>> SAFE_TOWER =
            STRUCTURE_TYPES.register("safe_tower", () -> () -> SafeTowerStructure.CODEC);

    /**
     * This follows the same supplier-of-lambda pattern, registering
     * radiotowers:clear_ground_random_spread backed by ClearGroundRandomSpreadPlacement.CODEC.
     */
    public static final DeferredHolder<StructurePlacementType<?>, StructurePlacementType<ClearGroundRandomSpreadPlacement>> CLEAR_GROUND_RANDOM_SPREAD =
            STRUCTURE_PLACEMENT_TYPES.register("clear_ground_random_spread", () -> () -> ClearGroundRandomSpreadPlacement.CODEC);

    private RadiotowersWorldgenRegistries() {
    }

    /**
     * If either register is not attached here, its entries are never added and their holders are
     * never bound.
     */
    public static void register(IEventBus modBus) {
        STRUCTURE_TYPES.register(modBus);
        STRUCTURE_PLACEMENT_TYPES.register(modBus);
    }
}

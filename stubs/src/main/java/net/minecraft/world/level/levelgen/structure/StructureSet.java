// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.levelgen.structure.placement.*;

public record StructureSet(List<StructureSelectionEntry> structures, StructurePlacement placement) {
	public static final Codec<StructureSet> DIRECT_CODEC = json -> Codec.list(StructureSelectionEntry.CODEC).fieldOf("structures")
			.decode(json.getAsJsonObject()).flatMap(structures -> StructurePlacement.CODEC.fieldOf("placement").decode(json.getAsJsonObject())
					.map(placement -> new StructureSet(structures, placement)));

	public record StructureSelectionEntry(Holder<Structure> structure, int weight) {
		static final Codec<StructureSelectionEntry> CODEC = json -> RegistryAccess.current.lookupOrThrow(Registries.STRUCTURE).holderByNameCodec()
				.fieldOf("structure").decode(json.getAsJsonObject()).flatMap(structure -> Codec.intRange(1, 4096).fieldOf("weight")
						.decode(json.getAsJsonObject()).map(weight -> new StructureSelectionEntry(structure, weight)));
	}
}

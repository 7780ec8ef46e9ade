// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;

public class StructureTemplatePool {
	private static final Codec<Pair<Identifier, Integer>> ELEMENT_CODEC = json -> Identifier.CODEC.fieldOf("location")
			.decode(json.getAsJsonObject().getAsJsonObject("element")).flatMap(location -> Codec.intRange(1, 150).fieldOf("weight")
					.decode(json.getAsJsonObject()).map(weight -> Pair.of(location, weight)));
	/**
	 * Reads only each element's location and weight; Minecraft's pool also needs a fallback and
	 * decodes full elements with their type and projection.
	 */
	public static final Codec<StructureTemplatePool> DIRECT_CODEC = json -> Codec.list(ELEMENT_CODEC).fieldOf("elements")
			.decode(json.getAsJsonObject()).map(elements -> new StructureTemplatePool(elements));
	public static final Codec<Holder<StructureTemplatePool>> CODEC = json -> RegistryAccess.current.lookupOrThrow(Registries.TEMPLATE_POOL)
			.holderByNameCodec().parse(json);
	private final List<Pair<Identifier, Integer>> templates;
	private StructureTemplatePool(List<Pair<Identifier, Integer>> templates) { this.templates = templates; }

	public Identifier getRandomTemplate(RandomSource random) {
		int pick = random.nextInt(templates.stream().mapToInt(Pair::getSecond).sum());
		for (Pair<Identifier, Integer> template : templates)
			if ((pick -= template.getSecond()) < 0)
				return template.getFirst();
		throw new IllegalStateException("Empty template pool");
	}
}

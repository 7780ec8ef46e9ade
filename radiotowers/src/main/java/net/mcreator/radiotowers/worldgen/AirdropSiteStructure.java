/*
 * Defines a structure whose start assembles jigsaw pieces from the VillageConfig it is given,
 * anchored at the corner column of the start chunk. The factory hands Start::new to the game,
 * which then calls func_230364_a_ with the chunk coordinates and config. That method computes the
 * anchor, passes it with this start's own fields to JigsawManager, and afterwards calls
 * func_202500_a on the start.
 */
package net.mcreator.radiotowers.worldgen;

import com.mojang.serialization.Codec;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.jigsaw.JigsawManager;
import net.minecraft.world.gen.feature.jigsaw.JigsawPatternRegistry;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.structure.VillageConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class AirdropSiteStructure extends Structure<VillageConfig> {
	public AirdropSiteStructure(Codec<VillageConfig> codec) {
		super(codec);
	}

	@Override
	public IStartFactory<VillageConfig> func_214557_a() {
		return Start::new;
	}

	public static class Start extends StructureStart<VillageConfig> {
		public Start(Structure<VillageConfig> structure, int chunkX, int chunkZ, MutableBoundingBox box, int references, long seed) {
			super(structure, chunkX, chunkZ, box, references, seed);
		}

		@Override
		public void func_230364_a_(DynamicRegistries registries, ChunkGenerator generator, TemplateManager templates, int chunkX, int chunkZ, Biome biome, VillageConfig config) {
			// Chunk coordinates times 16 give the block coordinates of the chunk's corner; for
			// example, chunk 3 starts at block 48.
			int x = chunkX * 16;
			int z = chunkZ * 16;
			// y is what the generator's func_222532_b returns for that column under the
			// OCEAN_FLOOR_WG heightmap.
			int y = generator.func_222532_b(x, z, Heightmap.Type.OCEAN_FLOOR_WG);
			BlockPos pos = new BlockPos(x, y, z);
			JigsawPatternRegistry.func_244093_a();
			JigsawManager.func_242837_a(registries, config, AbstractVillagePiece::new, generator, templates, pos, this.field_75075_a, this.field_214631_d, false, false);
			this.func_202500_a();
		}
	}
}

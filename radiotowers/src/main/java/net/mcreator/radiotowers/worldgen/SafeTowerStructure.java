/*
 * Places a jigsaw structure only where a rectangular foundation footprint sits on dry ground of
 * near-even height, then props up its bottom layer with stone. The codec reads all settings from
 * data; most go straight to JigsawPlacement.addPieces, while the five foundation fields only drive
 * the ground check. findGenerationPoint samples a start height, derives a rotation from the seed
 * and chunk, runs hasClearFoundation and places pieces only if it passes. Later, afterPlace runs
 * against one chunk box at a time and fills gaps under solid bottom blocks inside that box.
 */
package net.mcreator.radiotowers.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.mcreator.radiotowers.init.RadiotowersWorldgenRegistries;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.WorldGenerationContext;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.level.levelgen.structure.pools.DimensionPadding;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasBinding;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

public final class SafeTowerStructure extends Structure {

    /**
     * The fields in group must keep the constructor's parameter order, since apply passes them by
     * position. Values outside the intRange bounds fail decoding. Omitted optional fields take the
     * shown defaults, e.g. ground_level_delta 1 and both cut and fill limits 8.
     */
    public static final MapCodec<SafeTowerStructure> CODEC = RecordCodecBuilder.mapCodec(
        instance -> instance.group(
                settingsCodec(instance),
                StructureTemplatePool.CODEC.fieldOf("start_pool").forGetter(SafeTowerStructure::startPool),
                Identifier.CODEC.optionalFieldOf("start_jigsaw_name").forGetter(SafeTowerStructure::startJigsawName),
                Codec.intRange(0, 20).fieldOf("size").forGetter(SafeTowerStructure::maxDepth),
                HeightProvider.CODEC.fieldOf("start_height").forGetter(SafeTowerStructure::startHeight),
                Codec.BOOL.fieldOf("use_expansion_hack").forGetter(SafeTowerStructure::useExpansionHack),
                Heightmap.Types.CODEC.optionalFieldOf("project_start_to_heightmap")
                    .forGetter(SafeTowerStructure::projectStartToHeightmap),
                JigsawStructure.MaxDistance.CODEC.fieldOf("max_distance_from_center").forGetter(SafeTowerStructure::maxDistanceFromCenter),
                Codec.list(PoolAliasBinding.CODEC)
                    .optionalFieldOf("pool_aliases", List.of())
                    .forGetter(SafeTowerStructure::poolAliases),
                DimensionPadding.CODEC
                    .optionalFieldOf("dimension_padding", JigsawStructure.DEFAULT_DIMENSION_PADDING)
                    .forGetter(SafeTowerStructure::dimensionPadding),
                LiquidSettings.CODEC.optionalFieldOf("liquid_settings", JigsawStructure.DEFAULT_LIQUID_SETTINGS).forGetter(SafeTowerStructure::liquidSettings),
                Codec.intRange(1, 64).fieldOf("foundation_width").forGetter(SafeTowerStructure::foundationWidth),
                Codec.intRange(1, 64).fieldOf("foundation_depth").forGetter(SafeTowerStructure::foundationDepth),
                Codec.intRange(0, 16).optionalFieldOf("ground_level_delta", 1).forGetter(SafeTowerStructure::groundLevelDelta),
                Codec.intRange(0, 16).optionalFieldOf("maximum_cut_blocks", 8).forGetter(SafeTowerStructure::maximumCutBlocks),
                Codec.intRange(0, 16).optionalFieldOf("maximum_fill_blocks", 8).forGetter(SafeTowerStructure::maximumFillBlocks)
            )
            .apply(instance, SafeTowerStructure::new)
    );
    private final Holder<StructureTemplatePool> startPool;
    private final Optional<Identifier> startJigsawName;
    private final int maxDepth;
    private final HeightProvider startHeight;
    private final boolean useExpansionHack;
    private final Optional<Heightmap.Types> projectStartToHeightmap;
    private final JigsawStructure.MaxDistance maxDistanceFromCenter;
    private final List<PoolAliasBinding> poolAliases;
    private final DimensionPadding dimensionPadding;
    private final LiquidSettings liquidSettings;
    /**
     * Footprint extent in blocks along x, before rotation; the depth below is the extent along z.
     */
    private final int foundationWidth;
    private final int foundationDepth;
    /**
     * Subtracted from the surface height at the footprint centre to get the foundation level that
     * the cut and fill limits are measured from.
     */
    private final int groundLevelDelta;
    /**
     * How far above the foundation level any footprint column's surface may rise; the fill limit
     * below is how far it may drop.
     */
    private final int maximumCutBlocks;
    private final int maximumFillBlocks;

    public SafeTowerStructure(
        StructureSettings settings,
        Holder<StructureTemplatePool> startPool,
        Optional<Identifier> startJigsawName,
        int maxDepth,
        HeightProvider startHeight,
        boolean useExpansionHack,
        Optional<Heightmap.Types> projectStartToHeightmap,
        JigsawStructure.MaxDistance maxDistanceFromCenter,
        List<PoolAliasBinding> poolAliases,
        DimensionPadding dimensionPadding,
        LiquidSettings liquidSettings,
        int foundationWidth,
        int foundationDepth,
        int groundLevelDelta,
        int maximumCutBlocks,
        int maximumFillBlocks
    ) {
        super(settings);
        this.startPool = startPool;
        this.startJigsawName = startJigsawName;
        this.maxDepth = maxDepth;
        this.startHeight = startHeight;
        this.useExpansionHack = useExpansionHack;
        this.projectStartToHeightmap = projectStartToHeightmap;
        this.maxDistanceFromCenter = maxDistanceFromCenter;
        // List.copyOf keeps an unmodifiable copy, so later changes to the caller's list do not
        // reach this structure; it throws NullPointerException on a null list or element.
        this.poolAliases = List.copyOf(poolAliases);
        this.dimensionPadding = dimensionPadding;
        this.liquidSettings = liquidSettings;
        this.foundationWidth = foundationWidth;
        this.foundationDepth = foundationDepth;
        this.groundLevelDelta = groundLevelDelta;
        this.maximumCutBlocks = maximumCutBlocks;
        this.maximumFillBlocks = maximumFillBlocks;
    }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        // The rotation is derived from the seed and chunk so the footprint can be checked
        // before the jigsaw placement runs; the start is rejected if the ground is unsuitable.
        ChunkPos chunkPos = context.chunkPos();
        // Sampling draws from the context's random source, so it runs before the jigsaw placement
        // consumes that source.
        int startY = this.startHeight.sample(context.random(), new WorldGenerationContext(context.chunkGenerator(), context.heightAccessor()));
        // The chunk's minimum x/z corner serves as both the jigsaw start and the footprint origin,
        // so the check covers the ground the start piece is anchored at.
        BlockPos position = new BlockPos(chunkPos.getMinBlockX(), startY, chunkPos.getMinBlockZ());
        Rotation rotation = rotationFor(context.seed(), chunkPos.x(), chunkPos.z());
        if (!hasClearFoundation(context, position, rotation)) {
            return Optional.empty();
        }
        // Returned unchanged, so the start can still fail here even after the foundation check
        // passed.
        return JigsawPlacement.addPieces(
            context,
            this.startPool,
            this.startJigsawName,
            this.maxDepth,
            position,
            this.useExpansionHack,
            this.projectStartToHeightmap,
            this.maxDistanceFromCenter,
            PoolAliasLookup.create(this.poolAliases, position, context.seed()),
            this.dimensionPadding,
            this.liquidSettings
        );
    }

    private boolean hasClearFoundation(GenerationContext context, BlockPos position, Rotation rotation) {
        // The rotated footprint stays anchored at the start position rather than at a later-placed
        // piece.
        Footprint footprint = Footprint.rotated(position.getX(), position.getZ(), this.foundationWidth, this.foundationDepth, rotation);
        // Example: with a centre surface of 70, delta 1, fill 8 and cut 8, the foundation is 69
        // and every column's surface must lie in 61..77 inclusive.
        int projectedBottomY = firstFreeHeight(context, footprint.centerX(), footprint.centerZ(), Heightmap.Types.WORLD_SURFACE_WG);
        int foundationY = projectedBottomY - this.groundLevelDelta;
        int minimumSurfaceY = foundationY - this.maximumFillBlocks;
        int maximumSurfaceY = foundationY + this.maximumCutBlocks;
        for (int x = footprint.minX(); x <= footprint.maxX(); x++) {
            for (int z = footprint.minZ(); z <= footprint.maxZ(); z++) {
                int worldSurfaceY = firstFreeHeight(context, x, z, Heightmap.Types.WORLD_SURFACE_WG);
                int oceanFloorY = firstFreeHeight(context, x, z, Heightmap.Types.OCEAN_FLOOR_WG);
                // WORLD_SURFACE_WG counts any non-air block while OCEAN_FLOOR_WG counts only
                // motion-blocking ones, so a mismatch means the column is topped by water or other
                // non-solid cover. The first bad column rejects the start, at the cost of two
                // heightmap queries per column, up to 64 by 64.
                if (worldSurfaceY != oceanFloorY || worldSurfaceY < minimumSurfaceY || worldSurfaceY > maximumSurfaceY) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void afterPlace(
        WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, PiecesContainer pieces
    ) {
        // Below every solid block of the structure's bottom layer, fill the gap down to
        // solid ground with stone so the tower does not float.
        BoundingBox structureBox = pieces.calculateBoundingBox();
        int baseY = structureBox.minY();
        // afterPlace is handed one chunk box at a time, so the columns are clipped to it and no
        // block outside the current chunk is written.
        int minX = Math.max(structureBox.minX(), chunkBox.minX());
        int maxX = Math.min(structureBox.maxX(), chunkBox.maxX());
        int minZ = Math.max(structureBox.minZ(), chunkBox.minZ());
        int maxZ = Math.min(structureBox.maxZ(), chunkBox.maxZ());
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                cursor.set(x, baseY, z);
                BlockState baseState = level.getBlockState(cursor);
                // Only solid bottom blocks get support; air, replaceable blocks and anything
                // holding fluid, such as waterlogged blocks, are skipped. Columns are judged by
                // the block at the whole structure's lowest y, not by each piece's own base.
                if (baseState.isAir() || baseState.canBeReplaced() || !baseState.getFluidState().isEmpty()) {
                    continue;
                }
                // Walks down until it meets a non-replaceable block with no fluid, or the world's
                // minimum y, turning every replaceable or fluid block on the way into stone.
                for (int y = baseY - 1; y >= level.getMinY(); y--) {
                    cursor.set(x, y, z);
                    BlockState below = level.getBlockState(cursor);
                    if (!below.canBeReplaced() && below.getFluidState().isEmpty()) {
                        break;
                    }
                    // Flag 2 sends the change to clients without notifying neighbouring blocks.
                    level.setBlock(cursor, Blocks.STONE.defaultBlockState(), 2);
                }
            }
        }
    }

    private static int firstFreeHeight(GenerationContext context, int x, int z, Heightmap.Types heightmap) {
        return context.chunkGenerator().getFirstFreeHeight(x, z, heightmap, context.heightAccessor(), context.randomState());
    }

    /**
     * A fresh random with a large-feature seed gives the same rotation for the same world seed and
     * chunk, whatever state the context's own random is in; the 0L seed is overwritten by
     * setLargeFeatureSeed.
     */
    private static Rotation rotationFor(long seed, int chunkX, int chunkZ) {
        WorldgenRandom random = new WorldgenRandom(new LegacyRandomSource(0L));
        random.setLargeFeatureSeed(seed, chunkX, chunkZ);
        return Rotation.getRandom(random);
    }

    private record Footprint(
        int minX,
        int minZ,
        int maxX,
        int maxZ
    ) {

        /**
         * Bounds are inclusive. Example with origin (0,0), width 5 and depth 3: NONE gives x 0..4
         * and z 0..2, while CLOCKWISE_90 gives x -2..0 and z 0..4, so width runs along z and depth
         * along negative x.
         */
        private static Footprint rotated(int originX, int originZ, int width, int depth, Rotation rotation) {
            return switch (rotation) {
                case NONE -> new Footprint(originX, originZ, originX + width - 1, originZ + depth - 1);
                case CLOCKWISE_90 -> new Footprint(originX - depth + 1, originZ, originX, originZ + width - 1);
                case CLOCKWISE_180 -> new Footprint(originX - width + 1, originZ - depth + 1, originX, originZ);
                case COUNTERCLOCKWISE_90 -> new Footprint(originX, originZ - width + 1, originX + depth - 1, originZ);
            };
        }

        private int centerX() {
            // Summing in long keeps the sum from overflowing int; the division truncates toward
            // zero, so bounds -3..0 give -1, not -2.
            return (int)(((long)this.minX + this.maxX) / 2L);
        }

        private int centerZ() {
            return (int)(((long)this.minZ + this.maxZ) / 2L);
        }
    }

    @Override
    public StructureType<?> type() {
        return RadiotowersWorldgenRegistries.SAFE_TOWER.get();
    }

    /**
     * These private accessors exist for the codec's forGetter references, which read the fields
     * back when the structure is encoded.
     */
    private Holder<StructureTemplatePool> startPool() {
        return this.startPool;
    }

    private Optional<Identifier> startJigsawName() {
        return this.startJigsawName;
    }

    private int maxDepth() {
        return this.maxDepth;
    }

    private HeightProvider startHeight() {
        return this.startHeight;
    }

    private boolean useExpansionHack() {
        return this.useExpansionHack;
    }

    private Optional<Heightmap.Types> projectStartToHeightmap() {
        return this.projectStartToHeightmap;
    }

    private JigsawStructure.MaxDistance maxDistanceFromCenter() {
        return this.maxDistanceFromCenter;
    }

    private List<PoolAliasBinding> poolAliases() {
        return this.poolAliases;
    }

    private DimensionPadding dimensionPadding() {
        return this.dimensionPadding;
    }

    private LiquidSettings liquidSettings() {
        return this.liquidSettings;
    }

    private int foundationWidth() {
        return this.foundationWidth;
    }

    private int foundationDepth() {
        return this.foundationDepth;
    }

    private int groundLevelDelta() {
        return this.groundLevelDelta;
    }

    private int maximumCutBlocks() {
        return this.maximumCutBlocks;
    }

    private int maximumFillBlocks() {
        return this.maximumFillBlocks;
    }
}

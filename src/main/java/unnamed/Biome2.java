package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// A region kind of the world: its id, height, climate, surface blocks, creatures and the decorator that dresses its chunks.
public class Biome2 extends Biome {
	// the noises the biomes read (one octave of simplex noise each; the seeds are our own)
	protected static final SimplexNoise surfaceNoise = new SimplexNoise(new Random(1234L));
	protected static final SimplexNoise plantNoise = new SimplexNoise(new Random(2345L));
	/**
	 * The same noise object as plantNoise, so both names read one noise.
	 */
	protected static final SimplexNoise noise = plantNoise;
	// the trees the biomes hand out: oak, big oak, the swamp's vine-hung oak
	protected static final TreeFeature defaultTree = new TreeFeature(false);
	/**
	 * The same tree object as defaultTree.
	 */
	protected static final TreeFeature defaultSpawn = defaultTree;
	protected static final TreeFeature3 bigTree = new TreeFeature3(false);
	protected static final TreeFeature swampTree = new TreeFeature(false, 5, Blocks.LOG.getDefaultState(new Object[0]), Blocks.LEAVES.getDefaultState(new Object[0]), true);
	protected static final Height defaultHeight = new Height(0.1F, 0.2F);
	/**
	 * Indexed by id, so an id must lie in 0..255. Mutated ids are the base id + 128, e.g. 35 gives
	 * 163.
	 */
	private static final Biome2[] BIOMES = new Biome2[256];
	/**
	 * Filled in construction order, mutated kinds included; the aliases below add no entries.
	 */
	public static final List<Biome2> ALL_BIOMES = new ArrayList<Biome2>();
	public static final Biome2 OCEAN = new OceanBiome(0).setName(new Object[]{"Sea"}).setHeight(-1.0F, 0.1F);
	public static final Biome2 PLAINS = new FlowerBiome2(1).setName(new Object[]{"Grassland"});
	public static final Biome2 DESERT = new BarrenBiome(2).setClimate(2.0F, 0.0F);
	public static final Biome2 HILLS = new TerrainBiome(3, false).setName(new Object[]{"Highland"}).setHeight(1.0F, 0.5F).setClimate(0.2F, 0.3F);
	public static final Biome2 FOREST = new Biome2(4, "Woods").setClimate(0.7F, 0.8F).setDecor(10, 2, 0);
	public static final Biome2 TAIGA = new ForestBiome(5, 0).setName(new Object[]{"Pine woods"}).setHeight(0.2F, 0.2F).setClimate(0.25F, 0.8F);
	public static final Biome2 SWAMP = new BlueOrchidBiome(6).setName(new Object[]{"Marsh"}).setHeight(-0.2F, 0.1F).setClimate(0.8F, 0.9F);
	public static final Biome2 HELL = new TypeRegistry(8).setName(new Object[]{"Underworld"}).setClimate(2.0F, 0.0F);
	public static final Biome2 SKY = new Biome2(9, "Far land").setClimate(0.5F, 0.5F).setDecorator(new StructureFeature());
	public static final Biome2 ICE_PLAINS = new FlowerBiome(12, false).setHeight(0.125F, 0.05F).setClimate(0.0F, 0.5F);
	public static final Biome2 ICE_MOUNTAINS = new TundraBiome(13).setHeight(0.45F, 0.3F).setClimate(0.0F, 0.5F);
	public static final Biome2 DEEP_OCEAN = new OceanBiome(24).setName(new Object[]{"Deep sea"}).setHeight(-1.8F, 0.1F);
	public static final Biome2 MUSHROOM_ISLAND = new SavannaBiome(14).setHeight(0.2F, 0.3F).setClimate(0.9F, 1.0F);
	public static final Biome2 HILLS_PLUS = new TerrainBiome(34, true).setHeight(1.0F, 0.5F).setClimate(0.2F, 0.3F);
	public static final Biome2 MEGA_TAIGA = new ForestBiome(32, 1).setHeight(0.2F, 0.2F).setClimate(0.3F, 0.8F);
	public static final Biome2 megaForest = MEGA_TAIGA;
	public static final Biome2 GROUND = PLAINS;
	public static final Biome2 SAVANNA = new GrassBiome(35).setHeight(0.125F, 0.05F).setClimate(1.2F, 0.0F);
	// the mutated kinds, each its biome's id + 128
	public static final Biome2 SUNFLOWER_PLAINS = PLAINS.createVariant(new Object[]{129});
	public static final Biome2 HILLS_M = HILLS.createVariant(new Object[]{131});
	public static final Biome2 ICE_SPIKES = ICE_PLAINS.createVariant(new Object[]{140});
	public static final Biome2 MEGA_SPRUCE_TAIGA = MEGA_TAIGA.createVariant(new Object[]{160});
	public static final Biome2 SAVANNA_M = SAVANNA.createVariant(new Object[]{163});
	/**
	 * FALLBACK and DEFAULT are PLAINS itself, not copies.
	 */
	public static final Biome2 FALLBACK = PLAINS;
	public static final Biome2 DEFAULT = FALLBACK;
	// the biomes the layers name that no file holds (rivers, shores, hills, jungles, clay lands): plain biomes of ours
	public static final Biome2 RIVER = new Biome2(7, "River").setHeight(-0.5F, 0.0F);
	/**
	 * EDGE is RIVER itself.
	 */
	public static final Biome2 EDGE = RIVER;
	public static final Biome2 FROZEN_RIVER = new Biome2(11, "Frozen river").setHeight(-0.5F, 0.0F).setClimate(0.0F, 0.5F);
	public static final Biome2 MUSHROOM_SHORE = new SavannaBiome(15).setHeight(0.0F, 0.025F).setClimate(0.9F, 1.0F);
	public static final Biome2 BEACH = new Biome2(16, "Beach").setHeight(0.0F, 0.025F).setClimate(0.8F, 0.4F);
	public static final Biome2 DESERT_HILLS = new Biome2(17, "Desert hills").setHeight(0.45F, 0.3F).setClimate(2.0F, 0.0F);
	public static final Biome2 FOREST_HILLS = new FlowerForestBiome(18, 0).setName(new Object[]{"Wooded hills"}).setHeight(0.45F, 0.3F);
	public static final Biome2 TAIGA_HILLS = new Biome2(19, "Pine hills").setHeight(0.45F, 0.3F).setClimate(0.25F, 0.8F);
	public static final Biome2 HILLS_EDGE = new Biome2(20, "Highland edge").setHeight(0.8F, 0.3F).setClimate(0.2F, 0.3F);
	public static final Biome2 JUNGLE = new ForestBiome2(21, "Jungle").setClimate(0.95F, 0.9F).setDecor(50, 2, 0);
	public static final Biome2 JUNGLE_HILLS = new ForestBiome2(22, "Jungle hills").setHeight(0.45F, 0.3F).setClimate(0.95F, 0.9F).setDecor(50, 2, 0);
	public static final Biome2 JUNGLE_EDGE = new ForestBiome2(23, "Jungle edge").setClimate(0.95F, 0.8F).setDecor(2, 2, 0);
	public static final Biome2 STONE_BEACH = new Biome2(25, "Stone shore").setHeight(0.1F, 0.8F).setClimate(0.2F, 0.3F);
	public static final Biome2 COLD_BEACH = new Biome2(26, "Cold beach").setHeight(0.0F, 0.025F).setClimate(0.05F, 0.3F);
	public static final Biome2 BIRCH_WOODS = new FlowerForestBiome(27, 2).setName(new Object[]{"Birch woods"});
	public static final Biome2 BIRCH_HILLS = new FlowerForestBiome(28, 2).setName(new Object[]{"Birch hills"}).setHeight(0.45F, 0.3F);
	public static final Biome2 DARK_WOODS = new FlowerForestBiome(29, 3).setName(new Object[]{"Dark woods"});
	public static final Biome2 COLD_PINE_WOODS = new Biome2(30, "Cold pine woods").setHeight(0.2F, 0.2F).setClimate(-0.5F, 0.4F);
	public static final Biome2 COLD_PINE_HILLS = new Biome2(31, "Cold pine hills").setHeight(0.45F, 0.3F).setClimate(-0.5F, 0.4F);
	public static final Biome2 MEGA_TAIGA_HILLS = new Biome2(33, "Big pine hills").setHeight(0.45F, 0.3F).setClimate(0.3F, 0.8F);
	public static final Biome2 SAVANNA_PLATEAU = new Biome2(36, "Savanna plateau").setHeight(1.5F, 0.025F).setClimate(1.0F, 0.0F);
	public static final Biome2 MESA = new MesaBiome(37, "Clay land").setClimate(2.0F, 0.0F);
	public static final Biome2 MESA_PLATEAU_F = new MesaBiome(38, "Wooded clay plateau").setHeight(1.5F, 0.025F).setClimate(2.0F, 0.0F);
	public static final Biome2 MESA_PLATEAU = new MesaBiome(39, "Clay plateau").setHeight(1.5F, 0.025F).setClimate(2.0F, 0.0F);
	// the names TerrainLayer picks them by: warm, temperate, cold and frozen lands, their rare kinds, and the one it leaves
	public static final Biome2 PRIMARY_MAJOR = DESERT, PRIMARY_MINOR = SAVANNA, COMMON = PLAINS, PRIMARY_RARE = MESA_PLATEAU_F, PRIMARY_SPECIAL = MESA_PLATEAU;
	public static final Biome2 SECONDARY_MAJOR = FOREST, SECONDARY_MINOR = DARK_WOODS, SHARED = HILLS, SECONDARY_EXTRA = BIRCH_WOODS, SECONDARY_ALT = SWAMP, SECONDARY_SPECIAL = JUNGLE;
	public static final Biome2 TERTIARY_MAJOR = TAIGA, TERTIARY_SPECIAL = MEGA_TAIGA, FALLBACK_MAJOR = ICE_PLAINS, FALLBACK_MINOR = COLD_PINE_WOODS, DEFAULT_TILE = MUSHROOM_ISLAND;
	// the names DualGridFilter turns each biome to its hills by (source, target), and BoardStepper lays edges by
	public static final Biome2 FIRST_SOURCE = DESERT, FIRST_TARGET = DESERT_HILLS, SHIFTED_GROUND = FOREST, LOW_GROUND = FOREST_HILLS, SECOND_SOURCE = BIRCH_WOODS, SECOND_TARGET = BIRCH_HILLS;
	public static final Biome2 RAISED_GROUND = DARK_WOODS, THIRD_SOURCE = TAIGA, THIRD_TARGET = TAIGA_HILLS, FOURTH_SOURCE = MEGA_TAIGA, FOURTH_TARGET = MEGA_TAIGA_HILLS, FIFTH_SOURCE = COLD_PINE_WOODS, FIFTH_TARGET = COLD_PINE_HILLS;
	public static final Biome2 SIXTH_SOURCE = ICE_PLAINS, SIXTH_TARGET = ICE_MOUNTAINS, SEVENTH_SOURCE = JUNGLE, SEVENTH_TARGET = JUNGLE_HILLS, MIXED_SOURCE = OCEAN, MIXED_GROUND = DEEP_OCEAN;
	public static final Biome2 EIGHTH_SOURCE = HILLS, EIGHTH_TARGET = HILLS_PLUS, NINTH_SOURCE = SAVANNA, NINTH_TARGET = SAVANNA_PLATEAU, GROUPED = MESA_PLATEAU_F, GROUPED_TARGET = MESA;
	public static final Biome2 SOFT_EDGE_SOURCE = HILLS, SOFT_EDGE = HILLS_EDGE, HARD_EDGE_SOURCE = MESA_PLATEAU_F, SECOND_HARD_EDGE_SOURCE = MESA_PLATEAU, HARD_EDGE = MESA, INNER_EDGE_SOURCE = MEGA_TAIGA, INNER_EDGE = TAIGA;
	public static final Biome2 CONTRAST_SOURCE = DESERT, CONTRAST_BLOCKER = ICE_PLAINS, CONTRAST_EDGE = HILLS_PLUS, BLEND_SOURCE = SWAMP, BLEND_BLOCKER = COLD_PINE_WOODS, BLEND_EDGE = PLAINS, BLEND_ACCENT = JUNGLE, BLEND_ACCENT_EDGE = JUNGLE_EDGE;
	public final int id;
	public String biomeName = "";
	public String name = "";
	/**
	 * The defaults are height 0.1 to 0.2, temperature and rainfall 0.5, and grass over dirt,
	 * unless a setter changes them.
	 */
	public float minHeight = 0.1F;
	public float maxHeight = 0.2F;
	public float temperature = 0.5F;
	public float rainfall = 0.5F;
	public OptionSource topBlock = Blocks.GRASS.getDefaultState(new Object[0]);
	public OptionSource fillerBlock = Blocks.DIRT.getDefaultState(new Object[0]);
	public ChunkDecorator decorator = new ChunkDecorator();
	protected List<SpawnEntry> creatureSpawns = new ArrayList<SpawnEntry>();
	protected List<SpawnEntry> monsterSpawns = new ArrayList<SpawnEntry>();
	protected List<SpawnEntry> waterSpawns = new ArrayList<SpawnEntry>();
	protected List<SpawnEntry> ambientSpawns = new ArrayList<SpawnEntry>();

	public Biome2(int id) {
		this.id = id;
		// the night's monster of every biome unless the biome clears it (its group and weight are plain values)
		this.monsterSpawns.add(new SpawnEntry(UndeadMonster.class, 10, 1, 3));
		// A later biome with an id already used takes that slot in BIOMES, but both stay in
		// ALL_BIOMES.
		BIOMES[id] = this;
		ALL_BIOMES.add(this);
	}

	public Biome2(int id, String name) {
		this(id);
		this.biomeName = name;
		this.name = name;
	}

	protected Biome2 setHeight(float min, float max) {
		this.minHeight = min;
		this.maxHeight = max;
		return this;
	}

	protected Biome2 setClimate(float temperature, float rainfall) {
		this.temperature = temperature;
		this.rainfall = rainfall;
		return this;
	}

	protected Biome2 setSurface(Block top, Block filler) {
		this.topBlock = top.getDefaultState(new Object[0]);
		this.fillerBlock = filler.getDefaultState(new Object[0]);
		return this;
	}

	// trees, grass tries and dead bushes per chunk
	protected Biome2 setDecor(int trees, int grass, int deadBushes) {
		this.decorator.extraTreeCount = trees;
		this.decorator.tallPlantAttempts = grass;
		this.decorator.deadBushAttempts = deadBushes;
		return this;
	}

	// args: id, then optionally the biome to answer when none has that id
	public static Biome2 byId(Object[] args) {
		int id = (Integer) args[0];
		Biome2 fallback = args.length > 1 ? (Biome2) args[1] : null;
		// An id out of range or with an empty slot answers the fallback, or null when none is
		// given.
		Biome2 biome = id >= 0 && id < BIOMES.length ? BIOMES[id] : null;
		return biome != null ? biome : fallback;
	}

	// args: position
	public float getTemperature(Object... args) {
		return this.temperature;
	}

	public boolean canRain(Object... args) {
		// Rain needs both a temperature above 0.15 and some rainfall. A desert (2.0, 0.0) gets
		// none.
		return this.temperature > 0.15F && this.rainfall > 0.0F;
	}

	// args: random
	public AbstractTreeFeature getTreeFeature(Object[] args) {
		return this.getRandomTree(args);
	}

	// args: random
	public Feature getTallGrassFeature(Object[] args) {
		return this.randomPlant(args);
	}

	// args: random, position
	public Dimension2.FlowerVariant pickFlower(Object[] args) {
		return this.pickFlowerType(args);
	}

	// args: creature type
	public List<SpawnEntry> getSpawns(Object[] args) {
		CreatureType type = (CreatureType) args[0];
		// An unknown type gets a new empty list on each call; the known types get the biome's own
		// list, so changes to it stay.
		return type == CreatureType.MONSTER ? this.monsterSpawns : type == CreatureType.CREATURE ? this.creatureSpawns
				: type == CreatureType.WATER_CREATURE ? this.waterSpawns : type == CreatureType.AMBIENT ? this.ambientSpawns
				: new ArrayList<SpawnEntry>();
	}

	public List<SpawnEntry> getSpawnableList(Object[] args) {
		return this.getSpawns(args);
	}

	// Places the biome's features in a chunk. args: world, random, chunk origin
	public void decorate(Object[] args) {
		this.populate(args);
	}

	// The climate class of a biome: the biome layers keep unlike classes apart.
	public enum Density {
		OCEAN, COLD, MEDIUM, WARM
	}

	public Density getBiomeCategory(Object[] args) {
		// OCEAN is never returned here. For example, 0.15 is COLD, 0.7 is MEDIUM and 1.0 is WARM.
		return this.temperature < 0.2F ? Density.COLD : this.temperature < 1.0F ? Density.MEDIUM : Density.WARM;
	}

	public Density getDensity(Object[] args) {
		return this.getBiomeCategory(args);
	}

	public Density getProvider(Object[] args) {
		return this.getBiomeCategory(args);
	}

	// ---- the names the biome files use for the members above, and what they add

	// the two-block plants, under each name a biome uses
	protected TallPlantFeature plantGenerator = new TallPlantFeature();
	/**
	 * All three names hold one object, copied at construction; assigning plantGenerator later
	 * leaves the other two on the old feature.
	 */
	protected TallPlantFeature plantFeature = this.plantGenerator;
	protected TallPlantFeature doublePlantGenerator = this.plantGenerator;
	public int color;
	public int secondaryColor;
	public int foliageColor;
	public int waterColor;
	public int fillerBlockData;
	public int fillerMetadata;
	public boolean snowEnabled;
	public boolean rainEnabled = true;
	public boolean mutated;

	// A biome's base height and its variation.
	public static class Height {
		public final float baseHeight;
		public final float variation;

		public Height(float baseHeight, float variation) {
			this.baseHeight = baseHeight;
			this.variation = variation;
		}
	}


	// args: a Height
	public Biome2 setHeight(Object[] args) {
		Height height = (Height) args[0];
		// The base height becomes the minimum and the variation the maximum.
		return this.setHeight(height.baseHeight, height.variation);
	}

	// args: temperature, rainfall
	public Biome2 setClimate(Object[] args) {
		// The args must be Float; a Double throws ClassCastException.
		return this.setClimate((Float) args[0], (Float) args[1]);
	}

	public Biome2 setTemperatureRainfall(Object[] args) {
		return this.setClimate(args);
	}

	public Biome2 setTemperatureAndHumidity(Object[] args) {
		return this.setClimate(args);
	}

	// args: colour, then whether the foliage takes half of it
	public Biome2 setColor(Object[] args) {
		this.color = (Integer) args[0];
		if (args.length > 1 && (Boolean) args[1]) {
			// Halves each channel. Masking bit 0 of every byte stops a channel's low bit from
			// shifting into the channel below: 0xFF8040 gives 0x7F4020.
			this.foliageColor = (this.color & 0xFEFEFE) >> 1;
		}
		return this;
	}

	protected Biome2 configure(Object[] args) {
		return this.setColor(args);
	}

	public Biome2 setColors(Object[] args) {
		return this.setColor(args);
	}

	public Biome2 setSecondaryColor(Object[] args) {
		this.secondaryColor = (Integer) args[0];
		return this;
	}

	public Biome2 setName(Object[] args) {
		this.biomeName = (String) args[0];
		this.name = this.biomeName;
		return this;
	}

	public Biome2 setBiomeName(Object[] args) {
		return this.setName(args);
	}

	private Biome2 setDecorator(ChunkDecorator decorator) {
		this.decorator = decorator;
		return this;
	}

	public Biome2 markMutated(Object[] args) {
		this.mutated = true;
		return this;
	}

	// args: id; the biome's mutated kind under that id
	protected Biome2 createVariant(Object[] args) {
		return this.createInstance(args);
	}

	protected Biome2 createInstance(Object[] args) {
		// args[0] must be an Integer; this biome is handed to the variant with the new id.
		return new WrappedBiome((Integer) args[0], this);
	}

	// The tree for one try: the files' biomes override it under one of these names. args: random
	public AbstractTreeFeature getRandomTree(Object[] args) {
		// Each of these names calls the next one down to pickFeature, so overriding one of them
		// replaces every choice made below it.
		return this.getSpawnList(args);
	}

	public AbstractTreeFeature getSpawnList(Object[] args) {
		return this.chooseSpawnType(args);
	}

	public AbstractTreeFeature chooseSpawnType(Object[] args) {
		return this.createSource(args);
	}

	public AbstractTreeFeature createSource(Object[] args) {
		return this.pickFeature(args);
	}

	public AbstractTreeFeature pickFeature(Object[] args) {
		// One try in ten gives the big oak.
		return ((Random) args[0]).nextInt(10) == 0 ? bigTree : defaultTree;
	}

	// args: random
	public Feature randomPlant(Object[] args) {
		return new SpreadPatchFeature(TallGrassBlock.Kind.GRASS);
	}

	// args: random, position
	public Dimension2.FlowerVariant pickFlowerType(Object[] args) {
		Random random = (Random) args[0];
		// nextInt(3) > 0 holds two times in three: a dandelion 2/3 of the time, a poppy 1/3.
		return random.nextInt(3) > 0 ? Dimension2.FlowerVariant.DANDELION : Dimension2.FlowerVariant.POPPY;
	}

	// The chunk's decoration: decorate, populate and generateFlowers in turn, each a name a biome overrides. args: world, random, chunk origin
	public void populate(Object[] args) {
		// decorate calls populate, which calls generateFlowers, so an override at any step
		// replaces the steps after it.
		this.generateFlowers(args);
	}

	public void generateFlowers(Object[] args) {
		BlockPos origin = (BlockPos) args[2];
		// The decorator takes a GridPos; any other BlockPos is wrapped in one.
		this.decorator.initialize(new Object[]{args[0], args[1], this, origin instanceof GridPos ? origin : new GridPos(origin)});
	}

	// A column's surface: generateTerrain, buildSurface, generateSurface and generateBaseTerrain in turn, each a name a biome
	// overrides. args: world, random, chunk, block x, block z, surface noise; the chunk's column is (z & 15, x & 15).
	public void generateTerrain(Object[] args) {
		// Each step calls the next down to generateBaseTerrain, so overriding any one replaces the
		// steps after it.
		this.buildSurface(args);
	}

	public void buildSurface(Object[] args) {
		this.generateSurface(args);
	}

	public void generateSurface(Object[] args) {
		this.generateBaseTerrain(args);
	}

	// The column's top stone becomes the top and filler blocks (gravel deep under the sea), bedrock at the bottom.
	public void generateBaseTerrain(Object[] args) {
		World2 world = (World2) args[0];
		Random random = (Random) args[1];
		ChunkAccess chunk = (ChunkAccess) args[2];
		int localZ = (Integer) args[3] & 15;
		int localX = (Integer) args[4] & 15;
		double noiseValue = (Double) args[5];
		int sea = world.getSeaLevel(new Object[0]);
		// The surface depth comes from the noise. Noise 0 gives 3 plus up to 0.25, so 3. Noise -9
		// gives 0, so the stone is left bare.
		int depth = (int) (noiseValue / 3.0 + 3.0 + random.nextDouble() * 0.25);
		OptionSource top = this.topBlock;
		OptionSource filler = this.fillerBlock;
		// -1 means no surface yet in this run of stone. Air resets it, so each exposed stone layer
		// gets its own top.
		int remaining = -1;
		for (int y = 255; y >= 0; --y) {
			// y 0 is always bedrock; up to y 4 by chance, since nextInt(5) is drawn again for each
			// y.
			if (y <= random.nextInt(5)) {
				chunk.setBlockState(new Object[]{localX, y, localZ, Blocks.BEDROCK.getDefaultState(new Object[0])});
				continue;
			}
			Block3 block = chunk.getBlockState(new Object[]{localX, y, localZ}).getBlock(new Object[0]);
			if (block == Blocks.AIR) {
				remaining = -1;
			} else if (block == Blocks.STONE) {
				if (remaining == -1) {
					if (depth <= 0) {
						top = Blocks.AIR.getDefaultState(new Object[0]);
						filler = Blocks.STONE.getDefaultState(new Object[0]);
					} else if (y >= sea - 4 && y <= sea + 1) {
						top = this.topBlock;
						filler = this.fillerBlock;
					}
					remaining = depth;
					// At sea - 1 or above the top block goes here; below sea - 7 - depth, gravel;
					// in between, filler. With sea 63 and depth 3: y 62 and up gets the top, y 52
					// and below gets gravel.
					OptionSource placed = y >= sea - 1 ? top : y < sea - 7 - depth ? Blocks.GRAVEL.getDefaultState(new Object[0]) : filler;
					// Grass under water would not hold, so it becomes dirt.
					if (y < sea - 1 && placed.getBlock(new Object[0]) == Blocks.GRASS) {
						placed = Blocks.DIRT.getDefaultState(new Object[0]);
					}
					// An air top (from depth ≤ 0) is written as stone, so no hole opens in the
					// column.
					chunk.setBlockState(new Object[]{localX, y, localZ, placed.getBlock(new Object[0]) == Blocks.AIR ? Blocks.STONE.getDefaultState(new Object[0]) : placed});
					// A gravel surface gets no filler layer beneath it.
					if (y < sea - 7 - depth) {
						remaining = 0;
					}
				} else if (remaining > 0) {
					// Fills the next depth blocks below the surface, then leaves the stone as it
					// is.
					--remaining;
					chunk.setBlockState(new Object[]{localX, y, localZ, filler});
				}
			}
		}
	}

	// the grass and foliage tints, under the names the biomes override
	public int getWeight(Object[] args) {
		return super.getGrassColor(args);
	}

	public int pickVariant(Object[] args) {
		return super.getFoliageColor(args);
	}

	@Override
	public int getGrassColor(Object... args) {
		// Routed through getWeight so a biome can override either name. getWeight calls the base
		// Biome's method, not this override, so the two don't call each other in a loop.
		return this.getWeight(args);
	}

	@Override
	public int getFoliageColor(Object... args) {
		return this.pickVariant(args);
	}

	// the chance of creatures at the chunk's generation
	public float getDepth(Object[] args) {
		return 0.1F;
	}

	// whether snow lies in it (nothing sets snowEnabled: the cold climates count)
	public boolean isSnowy(Object[] args) {
		// Below 0.15 it snows and canRain is false; at exactly 0.15 neither holds.
		return this.snowEnabled || this.temperature < 0.15F;
	}

	public Class getBiomeClass(Object[] args) {
		return this.getClass();
	}

	// args: another biome; whether the two count as one kind for the biome layers
	public boolean isCompatible(Object[] args) {
		Biome2 other = (Biome2) args[0];
		// Biomes of the same class count as one kind, so every MesaBiome matches every other. null
		// never matches.
		return other == this || other != null && this.getBiomeClass(new Object[0]) == other.getBiomeClass(new Object[0]);
	}

	public static class SpawnEntry extends Biome.SpawnListEntry {
		public SpawnEntry(Class<?> entityClass, int weight, int minGroupCount, int maxGroupCount) {
			super(entityClass, weight, minGroupCount, maxGroupCount);
		}
	}

	// Guard read by the client's BlockListener: any value but 0 leaves its constructor plain.
	public static int getStatus() {
		return 1;
	}
}

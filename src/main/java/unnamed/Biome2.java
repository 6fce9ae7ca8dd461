package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// A region kind of the world: its id, height, climate, surface blocks, creatures and the decorator that dresses its chunks.
public class Biome2 extends Biome {
	private static final Biome2[] BIOMES = new Biome2[256];
	public static final List<Biome2> ALL_BIOMES = new ArrayList<Biome2>();
	public static final Biome2 OCEAN = new Biome2(0, "Sea").setHeight(-1.0F, 0.1F);
	public static final Biome2 PLAINS = new Biome2(1, "Grassland").setClimate(0.8F, 0.4F);
	public static final Biome2 DESERT = new BarrenBiome(2).setClimate(2.0F, 0.0F);
	public static final Biome2 HILLS = new Biome2(3, "Highland").setHeight(1.0F, 0.5F).setClimate(0.2F, 0.3F).setDecor(1, 1, 0);
	public static final Biome2 FOREST = new Biome2(4, "Woods").setClimate(0.7F, 0.8F).setDecor(10, 2, 0);
	public static final Biome2 TAIGA = new Biome2(5, "Pine woods").setHeight(0.2F, 0.2F).setClimate(0.25F, 0.8F).setDecor(10, 1, 0);
	public static final Biome2 SWAMP = new Biome2(6, "Marsh").setHeight(-0.2F, 0.1F).setClimate(0.8F, 0.9F).setDecor(2, 5, 0);
	public static final Biome2 HELL = new Biome2(8, "Underworld").setClimate(2.0F, 0.0F);
	public static final Biome2 SKY = new Biome2(9, "Far land").setClimate(0.5F, 0.5F);
	public static final Biome2 ICE_PLAINS = new TundraBiome(12).setHeight(0.125F, 0.05F).setClimate(0.0F, 0.5F).setSurface(Blocks.GRASS, Blocks.DIRT);
	public static final Biome2 DEEP_OCEAN = new Biome2(24, "Deep sea").setHeight(-1.8F, 0.1F);
	public static final Biome2 MUSHROOM_ISLAND = new SavannaBiome(14).setHeight(0.2F, 0.3F).setClimate(0.9F, 1.0F);
	public static final Biome2 FALLBACK = PLAINS;
	public static final Biome2 DEFAULT = FALLBACK;
	public final int id;
	public String biomeName = "";
	public String name = "";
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
		Biome2 biome = id >= 0 && id < BIOMES.length ? BIOMES[id] : null;
		return biome != null ? biome : fallback;
	}

	// args: position
	public float getTemperature(Object... args) {
		return this.temperature;
	}

	public boolean canRain(Object... args) {
		return this.temperature > 0.15F && this.rainfall > 0.0F;
	}

	// args: random
	public AbstractTreeFeature getTreeFeature(Object[] args) {
		return new TreeFeature(false);
	}

	// args: random
	public Feature getTallGrassFeature(Object[] args) {
		return new SpreadPatchFeature(TallGrassBlock.Kind.GRASS);
	}

	// args: random, position
	public Dimension2.FlowerVariant pickFlower(Object[] args) {
		Random random = (Random) args[0];
		return random.nextInt(3) > 0 ? Dimension2.FlowerVariant.DANDELION : Dimension2.FlowerVariant.POPPY;
	}

	// args: creature type
	public List<SpawnEntry> getSpawns(Object[] args) {
		CreatureType type = (CreatureType) args[0];
		return type == CreatureType.MONSTER ? this.monsterSpawns : type == CreatureType.CREATURE ? this.creatureSpawns
				: type == CreatureType.WATER_CREATURE ? this.waterSpawns : type == CreatureType.AMBIENT ? this.ambientSpawns
				: new ArrayList<SpawnEntry>();
	}

	public List<SpawnEntry> getSpawnableList(Object[] args) {
		return this.getSpawns(args);
	}

	// Places the biome's features in a chunk. args: world, random, chunk origin
	public void decorate(Object[] args) {
		BlockPos origin = (BlockPos) args[2];
		this.decorator.initialize(new Object[]{args[0], args[1], this, origin instanceof GridPos ? origin : new GridPos(origin)});
	}

	public static class SpawnEntry extends Biome.SpawnListEntry {
		public SpawnEntry(Class<?> entityClass, int weight, int minGroupCount, int maxGroupCount) {
			super(entityClass, weight, minGroupCount, maxGroupCount);
		}
	}
}

package unnamed;

// Registered items other code compares against.
public class Items2 {
	public static final ItemRegistry NUMBERED_ITEM = (ItemRegistry) Material.fromName("numbered_map");
	// items that give light when held (MobSpawnTracker): this program has none of them
	public static final Material LIGHT_SOURCE_ITEM = null;
	public static final Material BRIGHT_ITEM = null;
	public static final Material BRIGHT_MATERIAL = null;
	public static final Material GLOW_ITEM = null;
	public static final Material GLOW_MATERIAL = null;
	public static final Material GLOW_BLOCK_ITEM = null;
	public static final Material DIM_SOURCE_ITEM = null;
	public static final Material STICK = Material.fromName("stick");
	public static final Material WOODEN_AXE = Material.fromName("wooden_axe");
	public static final Material STONE_AXE = Material.fromName("stone_axe");
	public static final Material WOODEN_PICKAXE = Material.fromName("wooden_pickaxe");
	public static final Material STONE_PICKAXE = Material.fromName("stone_pickaxe");
	public static final Material IRON_SWORD = Material.fromName("iron_sword");
	public static final Material IRON_SHOVEL = Material.fromName("iron_shovel");
	public static final Material IRON_INGOT = Material.fromName("iron_ingot");
	public static final Material APPLE = Material.fromName("apple");
	public static final Material GOLDEN_APPLE = Material.fromName("golden_apple");
	public static final Material BREAD = Material.fromName("bread");
	public static final Material CARROT = Material.fromName("carrot");
	public static final Material GOLDEN_CARROT = Material.fromName("golden_carrot");
	public static final Material POTATO = Material.fromName("potato");
	public static final Material WHEAT = Material.fromName("wheat");
	public static final Material HARVEST_ITEM = WHEAT;
	// the item that plants the crop
	public static final Material SEED_ITEM = Material.fromBlock(Blocks.WHEAT);
	public static final Material PUMPKIN_SEEDS = Material.fromBlock(Blocks.PUMPKIN_STEM);
	public static final Material MELON_SEEDS = Material.fromBlock(Blocks.MELON_STEM);
	public static final Material NETHER_WART = Material.fromBlock(Blocks.NETHER_WART);
	public static final Material REEDS = Material.fromName("reeds");
	public static final Material SNOWBALL = Material.fromName("snowball");
	public static final Material SHEARS = Material.fromName("shears");
	public static final Material SUGAR = Material.fromName("sugar");
	public static final Material EGG = Material.fromName("egg");
	public static final Material ROTTEN_FLESH = Material.fromName("rotten_flesh");
	public static final Material BONE = Material.fromName("bone");
	public static final Material LEATHER = Material.fromName("leather");
	public static final Material DYE = Material.fromName("dye");
	public static final Material SKULL = Material.fromName("skull");
	public static final Material SADDLE = Material.fromName("saddle");
	public static final Material LEAD = Material.fromName("lead");
	public static final Material SPAWN_EGG = Material.fromName("spawn_egg");
	public static final Material ENDER_EYE = Material.fromName("ender_eye");
	public static final Material ELYTRA = Material.fromName("elytra");
	public static final Material IRON_HORSE_ARMOR = Material.fromName("iron_horse_armor");
	public static final Material GOLDEN_HORSE_ARMOR = Material.fromName("golden_horse_armor");
	public static final Material DIAMOND_HORSE_ARMOR = Material.fromName("diamond_horse_armor");
	// the same items under the names the mobs' code uses
	public static final Material bread = BREAD;
	public static final Material wheat = WHEAT;
	public static final Material sugar = SUGAR;
	public static final Material goldenCarrot = GOLDEN_CARROT;
	public static final Material goldenApple = GOLDEN_APPLE;
	public static final Material rottenFlesh = ROTTEN_FLESH;
	public static final Material bone = BONE;
	public static final Material leather = LEATHER;
	public static final Material dye = DYE;
	public static final Material saddle = SADDLE;
	public static final Material lead = LEAD;
	public static final Material spawnEgg = SPAWN_EGG;
	public static final Material ironArmor = IRON_HORSE_ARMOR;
	public static final Material goldArmor = GOLDEN_HORSE_ARMOR;
	public static final Material diamondArmor = DIAMOND_HORSE_ARMOR;
	public static final Material crackItem = EGG;
	public static final Material headItem = SKULL;
	public static final Material dropItem = SADDLE;
	public static final Material harvestTool = SHEARS;
}

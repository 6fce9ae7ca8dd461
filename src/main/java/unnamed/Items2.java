package unnamed;

// Registered items other code compares against.
public class Items2 {
	/**
	 * The cast throws ClassCastException during class init if the name is registered to some other
	 * item type. A null result passes the cast.
	 */
	public static final ItemRegistry NUMBERED_ITEM = (ItemRegistry) Material.fromName("numbered_map");
	// items that give light when held (MobSpawnTracker): this program has none of them
	public static final Material LIGHT_SOURCE_ITEM = null;
	public static final Material BRIGHT_ITEM = null;
	public static final Material BRIGHT_MATERIAL = null;
	public static final Material GLOW_ITEM = null;
	public static final Material GLOW_MATERIAL = null;
	public static final Material GLOW_BLOCK_ITEM = null;
	public static final Material DIM_SOURCE_ITEM = null;
	/**
	 * Static fields are set in the order written. A constant must come after any constant it
	 * refers to, or it reads null.
	 */
	public static final Material STICK = item("stick");
	public static final Material WOODEN_AXE = item("axe_wood");
	public static final Material STONE_AXE = item("axe_stone");
	public static final Material WOODEN_PICKAXE = item("pick_wood");
	public static final Material STONE_PICKAXE = item("pick_stone");
	public static final Material IRON_SWORD = item("sword_iron");
	public static final Material IRON_SHOVEL = item("shovel_iron");
	public static final Material IRON_INGOT = item("iron_bar");
	/**
	 * The two-argument item() always registers the given object anew, even under a name that is
	 * already taken.
	 */
	public static final Material APPLE = item("apple", new SpawnDropItem(4, 0.3F, false));
	public static final Material GOLDEN_APPLE = item("gold_apple");
	public static final Material BREAD = item("bread", new SpawnDropItem(5, 0.6F, false));
	public static final Material CARROT = item("carrot", new ConvertBehavior(3, 0.6F, Blocks.CARROTS, Blocks.FARMLAND));
	public static final Material GOLDEN_CARROT = item("gold_carrot");
	public static final Material POTATO = item("potato", new ConvertBehavior(1, 0.3F, Blocks.POTATOES, Blocks.FARMLAND));
	public static final Material WHEAT = item("wheat");
	/**
	 * The same object as WHEAT, so comparisons with == against either match both.
	 */
	public static final Material HARVEST_ITEM = WHEAT;
	// the item that plants the crop
	public static final Material SEED_ITEM = Material.fromBlock(Blocks.WHEAT);
	public static final Material PUMPKIN_SEEDS = Material.fromBlock(Blocks.PUMPKIN_STEM);
	public static final Material MELON_SEEDS = Material.fromBlock(Blocks.MELON_STEM);
	public static final Material NETHER_WART = Material.fromBlock(Blocks.NETHER_WART);
	/**
	 * Registered under "cane_stalk" with a task that places Blocks.REEDS.
	 */
	public static final Material REEDS = item("cane_stalk", new PlaceBlockTask(Blocks.REEDS));
	public static final Material SNOWBALL = item("snowball");
	public static final Material SHEARS = item("shears", new AttackRule());
	public static final Material SUGAR = item("sugar");
	public static final Material EGG = item("egg");
	/**
	 * Registers "spoiled_meat", the name ItemCategory.rottenFlesh looks up.
	 */
	public static final Material ROTTEN_FLESH = item("spoiled_meat");
	public static final Material BONE = item("bone");
	public static final Material FAVORED_ITEM = BONE;
	public static final Material LEATHER = item("leather");
	public static final Material DYE = item("dye", new GrowthBehavior());
	public static final Material SKULL = item("skull");
	public static final Material SADDLE = item("saddle", new EffectRule());
	public static final Material LEAD = item("lead");
	public static final Material SPAWN_EGG = item("creature_egg");
	public static final Material ENDER_EYE = item("seeker_eye");
	public static final Material ELYTRA = item("wings");
	public static final Material IRON_HORSE_ARMOR = item("horse_armor_iron");
	public static final Material GOLDEN_HORSE_ARMOR = item("horse_armor_gold");
	public static final Material DIAMOND_HORSE_ARMOR = item("horse_armor_diamond");
	// the items whose crafting earns an award, the off-hand item and the map-copy recipe's two items: which ones is not in the files
	public static final Material firstAwardItem = null;
	public static final Material secondAwardItem = null;
	public static final Material variantAwardItem = null;
	public static final Material OFFHAND_ITEM = null;
	public static final Material PRIMARY_ITEM = null;
	public static final Material SECONDARY_ITEM = null;
	// the items the recipes name that nothing else does: plain items with an id, without a registered name
	public static final Material ACACIA_DOOR = Material.registerItem(new Material());
	public static final Material ARMOR_STAND = Material.registerItem(new Material());
	public static final Material BED = Material.registerItem(new Material());
	public static final Material BIRCH_DOOR = Material.registerItem(new Material());
	public static final Material BLAZE_POWDER = Material.registerItem(new Material());
	public static final Material BLAZE_ROD = Material.registerItem(new Material());
	public static final Material BOAT = Material.registerItem(new PlaceBlockAction());
	public static final Material BOOK = Material.registerItem(new Material());
	/**
	 * Kept as EnchantedBookItem so callers get the subclass type without casting.
	 */
	public static final EnchantedBookItem ENCHANTED_BOOK = (EnchantedBookItem) Material.registerItem(new EnchantedBookItem());
	public static final Material BOW = Material.registerItem(new Material());
	public static final Material BOWL = Material.registerItem(new Material());
	public static final Material BREWING_STAND = Material.registerItem(new Material());
	public static final Material BRICK = Material.registerItem(new Material());
	/**
	 * The three buckets differ only in the block passed in: air, flowing water and flowing lava.
	 */
	public static final Material BUCKET = Material.registerItem(new SmokeInteract(Blocks.AIR));
	public static final Material WATER_BUCKET = Material.registerItem(new SmokeInteract(Blocks.FLOWING_WATER));
	public static final Material LAVA_BUCKET = Material.registerItem(new SmokeInteract(Blocks.FLOWING_LAVA));
	public static final Material CAKE = Material.registerItem(new Material());
	public static final Material CARROT_ON_A_STICK = Material.registerItem(new FeedBehavior());
	public static final Material CAULDRON = Material.registerItem(new Material());
	public static final Material CHEST_MINECART = Material.registerItem(new Material());
	public static final Material CLAY_BALL = Material.registerItem(new Material());
	public static final Material CLOCK = Material.registerItem(new Material());
	public static final Material COAL = Material.registerItem(new Material());
	public static final Material COMPARATOR = Material.registerItem(new Material());
	public static final Material COMPASS = Material.registerItem(new Material());
	public static final Material DARK_OAK_DOOR = Material.registerItem(new Material());
	public static final Material DIAMOND = Material.registerItem(new Material());
	public static final Material ENDER_PEARL = Material.registerItem(new SoundBehavior());
	public static final Material FEATHER = Material.registerItem(new Material());
	public static final Material FIRE_CHARGE = Material.registerItem(new ParticleEmitRule());
	public static final Material FISHING_ROD = Material.registerItem(new ItemUseAction());
	public static final Material FLINT = Material.registerItem(new Material());
	public static final Material FLINT_AND_STEEL = Material.registerItem(new Material());
	public static final Material FLOWER_POT = Material.registerItem(new Material());
	public static final Material FURNACE_MINECART = Material.registerItem(new Material());
	public static final Material GLASS_BOTTLE = Material.registerItem(new ItemConsumeAction());
	public static final Material GLOWSTONE_DUST = Material.registerItem(new Material());
	/**
	 * The same object as GLOWSTONE_DUST.
	 */
	public static final Material DUST = GLOWSTONE_DUST;
	public static final Material GOLD_INGOT = Material.registerItem(new Material());
	public static final Material GOLD_NUGGET = Material.registerItem(new Material());
	public static final Material GUNPOWDER = Material.registerItem(new Material());
	public static final Material HOPPER_MINECART = Material.registerItem(new Material());
	public static final Material IRON_DOOR = Material.registerItem(new Material());
	public static final Material ITEM_FRAME = Material.registerItem(new ShootEntityItem(Vehicle.class));
	public static final Material JUNGLE_DOOR = Material.registerItem(new Material());
	public static final Material MAP = Material.registerItem(new Material());
	public static final Material MELON = Material.registerItem(new Material());
	public static final Material MILK_BUCKET = Material.registerItem(new DrinkItem());
	public static final Material MINECART = Material.registerItem(new Material());
	public static final Material OAK_DOOR = Material.registerItem(new PieceMoveRule(Blocks.OAK_DOOR));
	public static final Material PAINTING = Material.registerItem(new ShootEntityItem(MapTracker.class));
	public static final Material PAPER = Material.registerItem(new Material());
	public static final Material QUARTZ = Material.registerItem(new Material());
	public static final Material RABBIT_HIDE = Material.registerItem(new Material());
	public static final Material REDSTONE = Material.registerItem(new UseItemTask());
	public static final Material REPEATER = Material.registerItem(new Material());
	public static final Material SIGN = Material.registerItem(new PlacementBehavior());
	public static final Material SLIME_BALL = Material.registerItem(new Material());
	public static final Material SPECKLED_MELON = Material.registerItem(new Material());
	public static final Material SPRUCE_DOOR = Material.registerItem(new Material());
	public static final Material STRING = Material.registerItem(new Material());
	public static final Material TNT_MINECART = Material.registerItem(new Material());
	public static final Material WRITABLE_BOOK = Material.registerItem(new SingleStackRule());
	// the items of the item classes that nothing above names
	// the tools, of one tier of our own: 250 uses, six times the hand's speed
	public static final Material.Tier TOOL_TIER = new Material.Tier(250, 6.0F, 2.0F, 14, IRON_INGOT);
	public static final Material HOE = Material.registerItem(new WrappedBehavior(TOOL_TIER));
	public static final Material AXE = Material.registerItem(new PriorityRule(TOOL_TIER));
	public static final Material NAME_TAG = Material.registerItem(new RenameRule());
	/**
	 * Both pistons are tied to their blocks through registerBlockItem.
	 */
	public static final Material PISTON = Material.registerBlockItem(Blocks.PISTON, new FixedDurationBehavior(Blocks.PISTON));
	public static final Material STICKY_PISTON = Material.registerBlockItem(Blocks.STICKY_PISTON, new FixedDurationBehavior(Blocks.STICKY_PISTON));
	public static final Material EXPERIENCE_BOTTLE = Material.registerItem(new ProjectileUseAction());
	// the bottle filled with water
	public static final Material POTION = Material.registerItem(new Material());
	// the block items whose damage value picks the block's kind (its name key ends in the kind's number)
	public static final Material TALL_GRASS = Material.registerBlockItem(Blocks.TALL_GRASS, new SubtypeItem(Blocks.TALL_GRASS, true));
	public static final Material SNOW_LAYER = Material.registerBlockItem(Blocks.SNOW_LAYER, new DirectionalMove(Blocks.SNOW_LAYER));
	public static final Material WATERLILY = Material.registerBlockItem(Blocks.WATERLILY, new SpreadBehavior(Blocks.WATERLILY));
	public static final Material LEAVES = Material.registerBlockItem(Blocks.LEAVES, new DescribedSlot(Blocks.LEAVES));
	public static final Material WOODEN_SLAB = Material.registerBlockItem(Blocks.WOODEN_SLAB, new StairStackRule(Blocks.WOODEN_SLAB, Blocks.WOODEN_SLAB, Blocks.DOUBLE_WOODEN_SLAB));
	public static final Material CARPET = Material.registerBlockItem(Blocks.CARPET, new SubtypeItem(Blocks.CARPET, true));
	/**
	 * The damage value becomes the key text; damage 2 gives "2".
	 */
	public static final Material DIRT = Material.registerBlockItem(Blocks.DIRT, new TranslatedItem(Blocks.DIRT, Blocks.DIRT, stack -> String.valueOf(stack.getRawDamage())));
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
	/**
	 * More aliases: each name below is the very object it is set from.
	 */
	public static final Material crackItem = EGG;
	public static final Material headItem = SKULL;
	public static final Material dropItem = SADDLE;
	public static final Material harvestTool = SHEARS;
	public static final Material EMERALD = Material.registerItem(new Material());
	public static final Material CRYSTALS = Material.registerItem(new Material());
	// the ores' drops under the names the ore block uses
	public static final Material plainOreDrop = COAL;
	public static final Material richOreDrop = DIAMOND;
	public static final Material blueOreDrop = DYE;
	public static final Material rareOreDrop = EMERALD;
	// the four payments InventoryContainer2's one slot takes (beacon-like)
	public static final Material offhandPrimary = EMERALD;
	public static final Material offhandSecondary = DIAMOND;
	public static final Material offhandTertiary = GOLD_INGOT;
	public static final Material offhandQuaternary = IRON_INGOT;
	public static final Material midOreDrop = QUARTZ;
	public static final Material snowball = SNOWBALL;
	public static final Material SPIDER_EYE = Material.registerItem(new Material());
	public static final Material MUSHROOM_STEW = Material.registerItem(new Material());
	public static final Material COOKED_FISH = Material.registerItem(new Material());

	// the item registered now under the name
	private static Material item(String name, Material item) {
		Material.registerItem(item);
		Material.REGISTRY.put(item, new ResourceLocation(name));
		return item;
	}

	// the item registered under the name, registered now if nothing was
	private static Material item(String name) {
		// Looks up first, so a name that is already registered returns the existing object and
		// nothing new is made.
		Material item = Material.fromName(name);
		if (item == null) {
			item = Material.registerItem(new Material());
			Material.REGISTRY.put(item, new ResourceLocation(name));
		}
		return item;
	}

	// the foods a mob gives away: bread, carrots, potatoes, and wheat that it bakes three to a loaf
	public static final Material PLATE = BREAD;
	public static final Material ORE = CARROT;
	public static final Material BLOCK_FORM = POTATO;
	public static final Material CLUSTER = WHEAT;

	// the seeds a farming mob plants: wheat seeds, carrots, potatoes
	public static final Material VARIANT_A = SEED_ITEM;
	public static final Material VARIANT_B = CARROT;
	public static final Material VARIANT_C = POTATO;

	// a dispenser shoots snowballs
	static {
		DirectionalBlock.PUSH_REACTIONS.put(SNOWBALL, new SpecialProjectileAction() {
			@Override
			protected IProjectile createProjectile(Object... args) {
				// args[0] is the world and args[1] the point the projectile starts from.
				ValueFunction at = (ValueFunction) args[1];
				// A new projectile is made for each shot at that point.
				return new Projectile((World2) args[0], at.evaluateX(), at.evaluateY(), at.evaluateZ());
			}
		});
	}
}

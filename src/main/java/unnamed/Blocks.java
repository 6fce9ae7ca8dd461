package unnamed;

// The block instances the world uses, each under a fixed id and name: the id is what chunks store
// (see Block.getStateId), so an id once given is never reused or changed.
public class Blocks {
	/**
	 * Static fields are set top to bottom, so a value a later initialiser uses (PUMPKIN, MELON,
	 * ANVIL_DAMAGE) must be declared above it. Ids need not follow declaration order.
	 */
	public static final EmptySpawnRule AIR = add(0, "air", new EmptySpawnRule(), 0.0F, Block.stoneSound, 0.0F, false);
	public static final BlockStone STONE = add(1, "stone", new BlockStone(), 1.5F, Block.stoneSound, 0.0F, false);
	public static final GrassBlock GRASS = add(2, "grass", new GrassBlock(), 0.6F, Block.grassSound, 0.0F, true);
	public static final BlockTypes DIRT = add(3, "dirt", new BlockTypes(), 0.5F, Block.gravelSound, 0.0F, false);
	public static final Block3 COBBLESTONE = add(4, "cobblestone", new Block3(Material.lightAny), 2.0F, Block.stoneSound, 0.0F, false);
	public static final Block3 BEDROCK = add(5, "bedrock", new Block3(Material.lightAny), -1.0F, Block.stoneSound, 0.0F, false);
	public static final BlockType SAND = add(6, "sand", new BlockType(), 0.5F, Block.sandSound, 0.0F, false);
	public static final SpreadingBlock GRAVEL = add(7, "gravel", new SpreadingBlock(), 0.6F, Block.gravelSound, 0.0F, false);
	public static final Block3 CLAY = add(8, "clay", new Block3(Material.rootRule), 0.6F, Block.gravelSound, 0.0F, false);
	public static final Block3 SANDSTONE = add(9, "sandstone", new Block3(Material.lightAny), 0.8F, Block.stoneSound, 0.0F, false);
	public static final Block3 RED_SANDSTONE = add(10, "red_sand_rock", new Block3(Material.lightAny), 0.8F, Block.stoneSound, 0.0F, false);
	public static final Block3 HARDENED_CLAY = add(11, "baked_clay", new Block3(Material.lightAny), 1.25F, Block.stoneSound, 0.0F, false);
	public static final Block3 STAINED_HARDENED_CLAY = add(12, "dyed_baked_clay", new Block3(Material.lightAny), 1.25F, Block.stoneSound, 0.0F, false);
	public static final DirtSurfaceBiome MYCELIUM = add(13, "fungus_soil", new DirtSurfaceBiome(), 0.6F, Block.grassSound, 0.0F, true);
	public static final Block3 OBSIDIAN = add(14, "obsidian", new Block3(Material.lightAny), 50.0F, Block.stoneSound, 0.0F, false);
	public static final Block3 FARMLAND = add(15, "farmland", new Block3(Material.plainHeavy) {
		protected BlockStateContainer createBlockState(Object[] args) {
			return new BlockStateContainer(this, Properties2.MOISTURE);
		}
	}, 0.6F, Block.gravelSound, 0.0F, true);
	public static final SpreadingPlant2 WHEAT = add(16, "wheat", new SpreadingPlant2(), 0.0F, Block.grassSound, 0.0F, true);
	// the crops the carrot and potato plant (ConvertBehavior): wheat's growth, their own item dropped
	public static final SpreadingPlant2 CARROTS = add(200, "carrot_crop", new SpreadingPlant2() {
		protected Material getFirstStage(Object[] args) {
			return Items2.CARROT;
		}

		protected Material getSecondStage(Object[] args) {
			return Items2.CARROT;
		}
	}, 0.0F, Block.grassSound, 0.0F, true);
	public static final SpreadingPlant2 POTATOES = add(201, "potato_crop", new SpreadingPlant2() {
		protected Material getFirstStage(Object[] args) {
			return Items2.POTATO;
		}

		protected Material getSecondStage(Object[] args) {
			return Items2.POTATO;
		}
	}, 0.0F, Block.grassSound, 0.0F, true);
	public static final LapisOre COAL_ORE = add(20, "coal_vein", new LapisOre(), 3.0F, Block.stoneSound, 0.0F, false);
	public static final LapisOre IRON_ORE = add(21, "iron_vein", new LapisOre(), 3.0F, Block.stoneSound, 0.0F, false);
	public static final LapisOre GOLD_ORE = add(22, "gold_vein", new LapisOre(), 3.0F, Block.stoneSound, 0.0F, false);
	public static final DetectorRail REDSTONE_ORE = add(23, "red_dust_vein", new DetectorRail(false), 3.0F, Block.stoneSound, 0.0F, false);
	public static final DetectorRail LIT_REDSTONE_ORE = add(146, "lit_red_dust_vein", new DetectorRail(true), 3.0F, Block.stoneSound, 0.625F, true);
	public static final LapisOre LAPIS_ORE = add(24, "lapis_vein", new LapisOre(), 3.0F, Block.stoneSound, 0.0F, false);
	public static final LapisOre DIAMOND_ORE = add(25, "diamond_vein", new LapisOre(), 3.0F, Block.stoneSound, 0.0F, false);
	public static final LapisOre EMERALD_ORE = add(26, "emerald_vein", new LapisOre(), 3.0F, Block.stoneSound, 0.0F, false);
	public static final LapisOre QUARTZ_ORE = add(27, "quartz_vein", new LapisOre(), 3.0F, Block.stoneSound, 0.0F, false);
	public static final RedstoneWire FLOWING_WATER = add(30, "running_water", new RedstoneWire(Rule.WATER), 100.0F, Block.stoneSound, 0.0F, true);
	public static final SpreadingPlant WATER = add(31, "water", new SpreadingPlant(Rule.WATER), 100.0F, Block.stoneSound, 0.0F, false);
	public static final RedstoneWire FLOWING_LAVA = add(32, "running_lava", new RedstoneWire(Rule.LAVA), 100.0F, Block.stoneSound, 0.0F, true);
	public static final SpreadingPlant LAVA = add(33, "lava", new SpreadingPlant(Rule.LAVA), 100.0F, Block.stoneSound, 0.0F, false);
	public static final LeafBlock ICE = add(34, "ice", new LeafBlock(), 0.5F, Block.glassSound, 0.0F, true);
	public static final IceBlock PACKED_ICE = add(35, "hard_ice", new IceBlock(), 0.5F, Block.glassSound, 0.0F, false);
	public static final StoneBlockRule SNOW_LAYER = add(36, "snow_cover", new StoneBlockRule(), 0.1F, Block.sandSound, 0.0F, true);
	public static final CobbleSlab SNOW = add(37, "snow", new CobbleSlab(), 0.2F, Block.sandSound, 0.0F, true);
	public static final LogBlocks LOG = add(40, "log", new LogBlocks(), 2.0F, Block.woodSound, 0.0F, false);
	public static final JungleBlock LOG2 = add(41, "other_log", new JungleBlock(), 2.0F, Block.woodSound, 0.0F, false);
	public static final BlockStateProperties LEAVES = add(42, "leaves", new BlockStateProperties(Material.heavyDirtChecked), 0.2F, Block.grassSound, 0.0F, true);
	public static final Block3 LEAVES2 = add(43, "other_leaves", new Block3(Material.heavyDirtChecked), 0.2F, Block.grassSound, 0.0F, true);
	public static final Block3 SAPLING = add(44, "sapling", new Block3(Material.wrapBasic), 0.0F, Block.grassSound, 0.0F, true);
	public static final TallGrassBlock TALL_GRASS = add(45, "long_grass", new TallGrassBlock(), 0.0F, Block.grassSound, 0.0F, false);
	public static final SaplingBehavior DEAD_BUSH = add(46, "dry_bush", new SaplingBehavior(), 0.0F, Block.grassSound, 0.0F, false);
	public static final Dimension2 FLOWER = add(47, "flower", new Dimension2(Material.wrapBasic), 0.0F, Block.grassSound, 0.0F, false);
	public static final Dimension2 RED_FLOWER = add(48, "bloom", new Dimension2(Material.wrapBasic), 0.0F, Block.grassSound, 0.0F, false);
	public static final PodzolSpreader BROWN_MUSHROOM = add(49, "brown_fungus", new PodzolSpreader(), 0.0F, Block.grassSound, 0.0F, true);
	public static final PodzolSpreader RED_MUSHROOM = add(50, "red_fungus", new PodzolSpreader(), 0.0F, Block.grassSound, 0.0F, true);
	public static final Block3 BROWN_MUSHROOM_BLOCK = add(38, "brown_fungus_cap", new LeafShapes(Material.heavyDirt), 0.2F, Block.woodSound, 0.0F, false);
	public static final Block3 RED_MUSHROOM_BLOCK = add(39, "red_fungus_cap", new LeafShapes(Material.heavyDirt), 0.2F, Block.woodSound, 0.0F, false);
	public static final CropBlock CACTUS = add(51, "cactus", new CropBlock(), 0.4F, Block.grassSound, 0.0F, true);
	public static final CropBlock4 REEDS = add(52, "cane", new CropBlock4(), 0.0F, Block.grassSound, 0.0F, true);
	public static final Block3 PUMPKIN = add(53, "pumpkin", new Block3(Material.blockLevelOne), 1.0F, Block.woodSound, 0.0F, false);
	public static final Block3 MELON = add(95, "melon", new Block3(Material.blockLevelOne), 1.0F, Block.woodSound, 0.0F, false);
	/**
	 * The stem is built with PUMPKIN, which is already set above. Declared below it, PUMPKIN would
	 * still be null here.
	 */
	public static final GrowableCrop PUMPKIN_STEM = add(96, "pumpkin_vine", new GrowableCrop(PUMPKIN), 0.0F, Block.woodSound, 0.0F, true);
	public static final GrowableCrop MELON_STEM = add(97, "melon_vine", new GrowableCrop(MELON), 0.0F, Block.woodSound, 0.0F, true);
	public static final Block3 LIT_PUMPKIN = add(54, "pumpkin_lamp", new Block3(Material.blockLevelOne), 1.0F, Block.woodSound, 1.0F, false);
	public static final ConnectingBlock4 VINE = add(55, "vine", new ConnectingBlock4(), 0.2F, Block.grassSound, 0.0F, true);
	public static final CocoaBlock COCOA = add(58, "cocoa", new CocoaBlock(), 0.2F, Block.woodSound, 0.0F, true);
	public static final CachedIntFeature WATERLILY = add(56, "lily_pad", new CachedIntFeature(), 0.0F, Block.grassSound, 0.0F, false);
	public static final Block3 WEB = add(57, "spider_net", new CutoutBlockRule(), 4.0F, Block.stoneSound, 0.0F, false);
	public static final Block3 PLANKS = add(60, "planks", new Block3(Material.heavyDirt), 2.0F, Block.woodSound, 0.0F, false);
	public static final CutoutBlock GLASS = add(61, "glass", new CutoutBlock((Rule) Material.dirtChecked, false), 0.3F, Block.glassSound, 0.0F, false);
	public static final StainedGlassBlock STAINED_GLASS = add(62, "dyed_glass", new StainedGlassBlock(Material.dirtChecked), 0.3F, Block.glassSound, 0.0F, false);
	public static final Block3 COBBLESTONE_WALL = add(63, "rubble_wall", new Block3(Material.lightAny), 2.0F, Block.stoneSound, 0.0F, false);
	public static final GlassPaneBase IRON_BARS = add(64, "iron_grate", new GlassPaneBase(Material.lightBlock, true), 5.0F, Block.stoneSound, 0.0F, false);
	public static final Block3 NETHER_BRICK = add(65, "underworld_brick", new Block3(Material.lightAny), 2.0F, Block.stoneSound, 0.0F, false);
	public static final LogBlock HAY_BLOCK = add(66, "hay_bale", new LogBlock(), 0.5F, Block.grassSound, 0.0F, false);
	public static final Block3 CHEST = add(67, "chest", new Block3(Material.heavyDirt) {
		// a right click shows the chest's block entity (made at the first click) on both sides; beside another chest
		// the two are one large chest (PairNode), the west or north one first
		@Override
		public boolean onActivated(Object[] args) {
			World2 world = (World2) args[0];
			GridPos pos = (GridPos) args[1];
			// Only the server side builds or shows the inventory; both sides return true.
			if (!world.isRemote) {
				Inventory shown = chestAt(world, pos);
				// Neighbours are tried west, north, east, south, and only the first chest found
				// pairs. A chest between two others pairs with just one of them.
				for (GridPos side : new GridPos[]{pos.west(), pos.north(), pos.east(), pos.south()}) {
					if (world.getBlock(side) == this) {
						// A west (smaller x) or north (smaller z) neighbour goes first: a chest at
						// x 5 beside one at x 4 puts the x 4 chest first.
						boolean first = side.getX() < pos.getX() || side.getZ() < pos.getZ();
						// shown is still this chest's LootChest here, since the loop stops at the
						// first pairing.
						shown = new PairNode("", first ? chestAt(world, side) : (LootChest) shown, first ? (LootChest) shown : chestAt(world, side));
						break;
					}
				}
				((Player2) args[3]).displayContainer(new Object[]{shown});
			}
			return true;
		}

		private LootChest chestAt(World2 world, GridPos pos) {
			BlockEntity chest = world.getTileEntity(new Object[]{pos});
			// A block entity of any other type here is replaced by a new LootChest, whose pos is
			// set before it is stored.
			if (!(chest instanceof LootChest)) {
				chest = new LootChest();
				chest.pos = pos;
				world.setTileEntity(new Object[]{pos, chest});
			}
			return (LootChest) chest;
		}
	}, 2.5F, Block.woodSound, 0.0F, false);
	public static final Block3 BED = add(68, "bed", new Block3(Material.keyHandled), 0.2F, Block.woodSound, 0.0F, false);
	public static final FireBlock TORCH = add(70, "torch", new FireBlock(), 0.0F, Block.woodSound, 0.9375F, false);
	public static final CropBlock3 FIRE = add(71, "fire", new CropBlock3(), 0.0F, Block.woodSound, 1.0F, true);
	public static final NetherPortalBlock PORTAL = add(72, "gate", new NetherPortalBlock(), -1.0F, Block.glassSound, 0.75F, false);
	public static final Block3 END_STONE = add(73, "far_stone", new Block3(Material.lightAny), 3.0F, Block.stoneSound, 0.0F, false);
	public static final SmokeConnectingBlock END_PORTAL = add(74, "far_gate", new SmokeConnectingBlock((Rule) Material.blockProxy), -1.0F, Block.glassSound, 1.0F, false);
	public static final PortalBlock DRAGON_EGG = add(75, "great_egg", new PortalBlock(), 3.0F, Block.stoneSound, 0.125F, false);
	// the command block (no file holds its block): its block entity TrackedEntity holds the command
	public static final Block3 COMMAND_BLOCK = add(76, "script_block", new ConnectingBlock2((Rule) Material.lightBlock) {
		@Override
		public BlockEntity createNewTileEntity(Object... args) {
			// A fresh TrackedEntity on every call.
			return new TrackedEntity();
		}

		@Override
		public int getRenderType(Object[] args) {
			return 3;
		}
	}, -1.0F, Block.stoneSound, 0.0F, false);
	public static final Block3 BARRIER = add(77, "barrier", new Block3(Material.dirtSolidMasked), -1.0F, Block.stoneSound, 0.0F, false);
	public static final Block3 TRIPWIRE_HOOK = add(78, "trip_hook", new Block3(Material.wrapDirt), 0.0F, Block.woodSound, 0.0F, false);
	public static final Block3 SKULL = add(79, "skull", new Block3(Material.wrapDirt), 1.0F, Block.stoneSound, 0.0F, false);
	public static final ConnectingBlock FENCE = add(80, "fence", new ConnectingBlock(Material.WOOD), 2.0F, Block.woodSound, 0.0F, false);
	public static final StackingBlock STANDING_SIGN = add(81, "sign_post", new StackingBlock(), 1.0F, Block.woodSound, 0.0F, false);
	public static final StemBlock CAULDRON = add(231, "kettle", new StemBlock(), 2.0F, Block.stoneSound, 0.0F, false);
	public static final EdgeBorderLayout WALL_SIGN = add(230, "wall_board", new EdgeBorderLayout(), 1.0F, Block.woodSound, 0.0F, false);
	public static final FenceBlock LADDER = add(82, "ladder", new FenceBlock(), 0.4F, Block.woodSound, 0.0F, false);
	public static final StraightRail RAIL = add(83, "rail", new StraightRail(), 0.7F, Block.stoneSound, 0.0F, false);
	public static final PoweredRail GOLDEN_RAIL = add(89, "boost_rail", new PoweredRail(), 0.7F, Block.stoneSound, 0.0F, false);
	public static final PistonBaseBlock PISTON = add(85, "piston", new PistonBaseBlock(false), 0.5F, Block.stoneSound, 0.0F, false);
	public static final PistonBaseBlock STICKY_PISTON = add(86, "glue_piston", new PistonBaseBlock(true), 0.5F, Block.stoneSound, 0.0F, false);
	public static final PistonType PISTON_HEAD = add(87, "piston_arm", new PistonType(), 0.5F, Block.stoneSound, 0.0F, false);
	public static final BlockPistonMoving PISTON_EXTENSION = add(88, "piston_moving", new BlockPistonMoving(), -1.0F, Block.stoneSound, 0.0F, false);
	public static final SlimeBlock SOUL_SAND = add(90, "slow_sand", new SlimeBlock(), 0.5F, Block.sandSound, 0.0F, false);
	public static final RedstoneWireBehavior REDSTONE_TORCH = add(91, "signal_torch_off", new RedstoneWireBehavior(false), 0.0F, Block.woodSound, 0.0F, false);
	public static final RedstoneWireBehavior REDSTONE_WALL_TORCH = add(92, "signal_torch", new RedstoneWireBehavior(true), 0.0F, Block.woodSound, 0.5F, false);
	public static final StackingPlant NETHER_WART = add(98, "underworld_wart", new StackingPlant(), 0.0F, Block.grassSound, 0.0F, true);
	public static final PlainBlock REDSTONE_BLOCK = add(84, "signal_block", new PlainBlock((Rule) Material.lightBlock, MapColor.PALE), 5.0F, Block.stoneSound, 0.0F, false);
	public static final TallPlantBlock MOB_SPAWNER = add(153, "spawner", new TallPlantBlock(), 5.0F, Block.stoneSound, 0.0F, false);
	public static final PlainBlock2 PLAIN_BLOCK = add(17, "plain_block", new PlainBlock2(), 1.0F, Block.stoneSound, 0.0F, false);
	public static final HoneyBlock SLIME = add(140, "bounce_block", new HoneyBlock(), 0.0F, Block.sandSound, 0.0F, false);
	public static final GlassPaneBase GLASS_PANE = add(141, "glass_pane", new GlassPaneBase(Material.dirtChecked, false), 0.3F, Block.glassSound, 0.0F, false);
	public static final StainedGlassPane STAINED_GLASS_PANE = add(142, "dyed_glass_pane", new StainedGlassPane(), 0.3F, Block.glassSound, 0.0F, false);

	// the same blocks under the other names callers use
	public static final PodzolSpreader SPREADER = BROWN_MUSHROOM;
	public static final PodzolSpreader SECOND_SPREADER = RED_MUSHROOM;
	public static final Block3 SPREADER_CAP = BROWN_MUSHROOM_BLOCK;
	public static final Block3 SECOND_SPREADER_CAP = RED_MUSHROOM_BLOCK;
	// the mushroom the mushroom cow carries on its back and head
	public static final PodzolSpreader sampleBlock = RED_MUSHROOM;
	public static final EmptySpawnRule air = AIR;
	public static final BlockStone stone = STONE;
	public static final GrassBlock grass = GRASS;
	public static final BlockTypes dirt = DIRT;
	public static final Block3 bedrock = BEDROCK;
	public static final BlockType sand = SAND;
	public static final Block3 gravel = GRAVEL;
	public static final Block3 looseGravel = GRAVEL;
	public static final Block3 clay = CLAY;
	public static final Block3 obsidian = OBSIDIAN;
	public static final Block3 ore = QUARTZ_ORE;
	public static final SpreadingPlant water = WATER;
	public static final SpreadingPlant stillWater = WATER;
	public static final RedstoneWire flowingWater = FLOWING_WATER;
	public static final SpreadingPlant lava = LAVA;
	public static final SpreadingPlant stillLava = LAVA;
	public static final RedstoneWire fluid = FLOWING_LAVA;
	public static final RedstoneWire flowingLava = FLOWING_LAVA;
	// the wires the shears cut: no file holds the trip wire
	public static final Block3 TRIPWIRE = null;
	public static final CutoutBlockState REDSTONE_WIRE = add(202, "signal_wire", new CutoutBlockState(Material.wrapDirt) {
	}, 0.0F, Block.stoneSound, 0.0F, false);
	// the blocks of the light-giving items (MobSpawnTracker): this program has none of them
	public static final Block3 LIGHT_SOURCE = null;
	public static final Block3 DIM_SOURCE = null;
	// the blocks whose crafting earns an award, and the block worn on the head: which ones is not in the files
	public static final Block3 firstAwardBlock = null;
	public static final Block3 secondAwardBlock = null;
	public static final Block3 thirdAwardBlock = null;
	public static final Block3 fourthAwardBlock = null;
	public static final Block3 COVERING_BLOCK = null;
	// blocks the recipes name that are not built yet
	public static final Block3 ACACIA_FENCE = null;
	public static final Block3 ACACIA_FENCE_GATE = null;
	public static final Block3 ACACIA_STAIRS = null;
	public static final Block3 ACTIVATOR_RAIL = null;
	// the anvil (no file holds its block): a right click opens FurnaceContainer2; each use may wear it (ANVIL_DAMAGE 0-2), then it breaks
	public static final IntegerProperty ANVIL_DAMAGE = IntegerProperty.create(new Object[]{"wear", 0, 2});
	public static final Block3 ANVIL = add(233, "heavy_block", new Block3(Material.lightBlock) {
		@Override
		protected BlockStateContainer createBlockState(Object[] args) {
			return new BlockStateContainer(this, ANVIL_DAMAGE);
		}

		@Override
		public OptionSource getStateFromMeta(Object[] args) {
			// Metadata above 2 clamps to wear 2: meta 5 gives 2.
			return this.getDefaultState().withOffset(new Object[]{ANVIL_DAMAGE, Math.min(2, ((Integer) args[0]).intValue())});
		}

		@Override
		public int getMetaFromState(Object[] args) {
			return ((Integer) ((OptionSource) args[0]).getSortKey(new Object[]{ANVIL_DAMAGE})).intValue();
		}

		@Override
		public boolean onActivated(Object[] args) {
			final World2 world = (World2) args[0];
			final GridPos pos = (GridPos) args[1];
			final Player2 player = (Player2) args[3];
			// Only the server opens the screen; both sides return true.
			if (!world.isRemote) {
				player.openScreen(new Object[]{new ScreenProvider() {
					public String getGuiId(Object[] args) {
						return ContainerView.ANVIL;
					}

					public Component getTitle(Object[] args) {
						return new NamedInfo("Repair");
					}

					public Container3 createMenu(Object[] args) {
						// The menu keeps the world, position and player of this click.
						return new FurnaceContainer2((PlayerInventory) args[0], world, pos, player);
					}
				}});
			}
			return true;
		}
	}, 5.0F, Block.stoneSound, 0.0F, false);
	/**
	 * Each null constant names no block, so code using one must not treat it as a block.
	 */
	public static final Block3 BIRCH_FENCE = null;
	public static final Block3 BIRCH_FENCE_GATE = null;
	public static final Block3 BIRCH_STAIRS = null;
	public static final SimpleSpawnRule BOOKSHELF = add(144, "book_shelf", new SimpleSpawnRule(), 1.5F, Block.woodSound, 0.0F, false);
	public static final Block3 BRICK_BLOCK = null;
	public static final Block3 BRICK_STAIRS = null;
	public static final Block3 DARK_OAK_FENCE = null;
	public static final Block3 DARK_OAK_FENCE_GATE = null;
	public static final Block3 DARK_OAK_STAIRS = null;
	public static final Block3 DAYLIGHT_DETECTOR = null;
	public static final DirectionalWire DETECTOR_RAIL = add(147, "sensor_rail", new DirectionalWire(), 0.7F, Block.stoneSound, 0.0F, false);
	public static final DirectionalBlock DISPENSER = add(242, "shooter", new DirectionalBlock(), 3.5F, Block.stoneSound, 0.0F, false);
	public static final ActionResolver DROPPER = add(243, "tosser", new ActionResolver(), 3.5F, Block.stoneSound, 0.0F, false);
	public static final EnchantingTableBlock ENCHANTING_TABLE = add(232, "spell_table", new EnchantingTableBlock(), 5.0F, Block.stoneSound, 0.0F, false);
	public static final Block3 FURNACE = null;
	public static final RandomExpBlock GLOWSTONE = add(18, "glow_rock", new RandomExpBlock((Rule) Material.dirtChecked), 0.3F, Block.glassSound, 1.0F, false);
	public static final Block3 GOLD_BLOCK = null;
	public static final ContainerComparatorBlock HEAVY_WEIGHTED_PRESSURE_PLATE = add(151, "heavy_weighed_plate", new ContainerComparatorBlock(Material.lightBlock, 150), 0.5F, Block.woodSound, 0.0F, false);
	public static final Block3 HOPPER = null;
	public static final Block3 IRON_BLOCK = null;
	public static final Block3 IRON_TRAPDOOR = null;
	public static final Block3 JUKEBOX = null;
	public static final Block3 JUNGLE_FENCE = null;
	public static final Block3 JUNGLE_FENCE_GATE = null;
	public static final Block3 JUNGLE_STAIRS = null;
	public static final Block3 LEVER = null;
	public static final ContainerComparatorBlock LIGHT_WEIGHTED_PRESSURE_PLATE = add(152, "light_weighed_plate", new ContainerComparatorBlock(Material.lightBlock, 15), 0.5F, Block.woodSound, 0.0F, false);
	public static final TrackBase MOSSY_COBBLESTONE = add(145, "mossy_rubble", new TrackBase(), 2.0F, Block.stoneSound, 0.0F, false);
	public static final Block3 NETHER_BRICK_FENCE = null;
	public static final Block3 NETHER_BRICK_STAIRS = null;
	public static final Block3 NOTEBLOCK = null;
	public static final Block3 OAK_FENCE = null;
	public static final Block3 OAK_FENCE_GATE = null;
	public static final Block3 OAK_STAIRS = null;
	public static final Block3 QUARTZ_BLOCK = null;
	public static final Block3 QUARTZ_STAIRS = null;
	public static final Block3 RED_SANDSTONE_STAIRS = null;
	public static final Block3 SANDSTONE_STAIRS = null;
	public static final JungleBlock SECOND_LOG = LOG2;
	public static final Block3 SECOND_STONE_SLAB = null;
	public static final Block3 SPRUCE_FENCE = null;
	public static final Block3 SPRUCE_FENCE_GATE = null;
	public static final Block3 SPRUCE_STAIRS = null;
	public static final Block3 STONEBRICK = null;
	public static final Block3 STONE_BRICK_STAIRS = null;
	public static final Block3 STONE_BUTTON = add(160, "stone_push", new ProtectedPlantBase(), 0.5F, Block.stoneSound, 0.0F, false);
	public static final Block3 STONE_PRESSURE_PLATE = null;
	public static final StoneSlabBlock STONE_SLAB = add(225, "stone_half_slab", new StoneSlabBlock(), 2.0F, Block.stoneSound, 0.0F, false);
	public static final Block3 STONE_STAIRS = null;
	public static final Block3 TNT = add(162, "blast_block", new Block3(Material.lightAny), 0.0F, Block.grassSound, 0.0F, false);
	public static final Block3 TRAPDOOR = null;
	public static final AbstractGrowBlock REPEATER = null;
	public static final AbstractGrowBlock COMPARATOR = null;
	public static final Block3 WOODEN_BUTTON = add(161, "wood_push", new AbstractSolidBlock(), 0.5F, Block.woodSound, 0.0F, false);
	public static final Block3 WOODEN_PRESSURE_PLATE = null;
	public static final SpreadingBlock2 SEA_LANTERN = add(150, "sea_lamp", new SpreadingBlock2(Material.dirtChecked), 0.3F, Block.glassSound, 1.0F, false);
	public static final CropBlock2 CAKE = add(149, "layer_cake", new CropBlock2(), 0.5F, Block.woodSound, 0.0F, false);
	public static final NonSpreadingBlock WOODEN_SLAB = add(148, "wood_half_slab", new NonSpreadingBlock(), 2.0F, Block.woodSound, 0.0F, false);
	/**
	 * Typed as WoodTypeBlockRule but built as DoubleWoodSlab.
	 */
	public static final WoodTypeBlockRule DOUBLE_WOODEN_SLAB = add(241, "wood_full_slab", new DoubleWoodSlab(), 2.0F, Block.woodSound, 0.0F, false);
	public static final WoolBlock WOOL = add(143, "wool", new WoolBlock((Rule) Material.keyHandled), 0.8F, Block.woodSound, 0.0F, false);
	public static final DoubleHeightBlock OAK_DOOR = add(240, "wood_gate", new DoubleHeightBlock(Material.WOOD), 3.0F, Block.woodSound, 0.0F, false);
	public static final Block3 snowLayer = SNOW_LAYER;
	public static final CropBlock columnPlant = CACTUS;
	public static final CropBlock4 STACKING_PLANT = REEDS;
	public static final Block3 waterlily = WATERLILY;
	public static final Block3 brick = NETHER_BRICK;
	public static final Block3 hayBlock = HAY_BLOCK;
	public static final Block3 chest = CHEST;
	public static final Block3 swapBlock = CHEST;
	public static final BlockTypes dustBlock = DIRT;
	public static final FireBlock torch = TORCH;
	public static final Block3 fire = FIRE;
	public static final NetherPortalBlock portal = PORTAL;
	public static final Block3 endStone = END_STONE;
	public static final Block3 endPortal = END_PORTAL;
	public static final Block3 dragonEgg = DRAGON_EGG;
	public static final Block3 commandBlock = COMMAND_BLOCK;
	public static final Block3 barrier = BARRIER;
	public static final Block3 tripwireHook = TRIPWIRE_HOOK;
	public static final Block3 headBlock = SKULL;
	public static final Block3 cubeBlock = STONE;
	public static final DetectorRail detectorRail = REDSTONE_ORE;
	public static final DetectorRail poweredRail = LIT_REDSTONE_ORE;
	public static final LapisOre plainOre = COAL_ORE;
	public static final LapisOre richOre = DIAMOND_ORE;
	public static final LapisOre blueOre = LAPIS_ORE;
	public static final LapisOre rareOre = EMERALD_ORE;
	public static final LapisOre midOre = QUARTZ_ORE;

	// the crafting table (no file holds its block): a right click opens its 3x3 grid on both sides
	public static final Block3 CRAFTING_TABLE = add(99, "work_table", new Block3(Material.heavyDirt) {
		@Override
		public boolean onActivated(Object[] args) {
			final World2 world = (World2) args[0];
			final GridPos pos = (GridPos) args[1];
			// Only the server opens the grid; both sides return true.
			if (!world.isRemote) {
				((Player2) args[3]).openScreen(new Object[]{new ScreenProvider() {
					public String getGuiId(Object[] args) {
						return ContainerView.GRID;
					}

					public Component getTitle(Object[] args) {
						return new NamedInfo("Table");
					}

					public Container3 createMenu(Object[] args) {
						// The menu keeps the world and position of this click, not the player.
						return new CraftingTableContainer((PlayerInventory) args[0], world, pos);
					}
				}});
			}
			return true;
		}
	}, 2.5F, Block.woodSound, 0.0F, false);
	public static final DyedCarpetBlock CARPET = add(171, "floor_cloth", new DyedCarpetBlock(), 0.1F, Block.grassSound, 0.0F, false);
	public static final DirectionalSmokeBlock SMOKE_BLOCK = add(210, "smoke_box", new DirectionalSmokeBlock(false), 3.5F, Block.stoneSound, 0.0F, false);
	public static final DirectionalSmokeBlock LIT_SMOKE_BLOCK = add(211, "lit_smoke_box", new DirectionalSmokeBlock(true), 3.5F, Block.stoneSound, 0.875F, false);
	public static final GrassBlock GRASS_BLOCK = GRASS;
	public static final LogBlocks log = LOG;
	public static final Block3 leaves = LEAVES;
	public static final ConnectingBlock4 vine = VINE;
	public static final ConnectingBlock4 climbingBlock = VINE;
	// the ice spike's ground and body
	public static final CobbleSlab soil1 = SNOW;
	public static final BlockTypes soil2 = DIRT;
	public static final LeafBlock soil3 = ICE;
	public static final IceBlock logBlock = PACKED_ICE;
	// the big tree's ground and trunk
	public static final GrassBlock soil4 = GRASS;
	public static final Block3 soil5 = FARMLAND;
	public static final LogBlocks trunkBlock = LOG;
	public static final LogBlocks SPRUCE_LOG = LOG;
	public static final JungleBlock ACACIA_LOG = LOG2;
	public static final JungleBlock NEW_LOG = LOG2;
	// the end spike: obsidian on end stone, bedrock on top
	public static final Block3 FILL = OBSIDIAN;
	public static final Block3 TOP_BLOCK = BEDROCK;
	public static final Block3 featureBlock = END_STONE;
	// the boulder's ground, the melon patch, the lily pad
	public static final GrassBlock groundCover = GRASS;
	public static final BlockTypes groundSoil = DIRT;
	public static final BlockStone groundStone = STONE;
	public static final Block3 PLANT = MELON;

	// the fire (CropBlock3) and what it burns, each with its chance to catch and to burn away; the files name the
	// burnable blocks nowhere: wooden ones (5, 20), logs (5, 5), leaves and wool (30, 60), the shelf (30, 20), plants
	// (60, 100), vine (15, 100), hay and carpet (60, 20); those with no such block here stay null (never looked up).
	// The explosive (15, 100) stays null: the build's one has no lit state. The ground the fire burns on for good (in
	// any dimension, and in the end) is not in the files: null, so no fire lasts for good.
	public static final CropBlock3 cropBlock = FIRE;
	/**
	 * blockE to blockS and the other null entries stand for burnable blocks this program lacks.
	 */
	public static final Block3 blockA = PLANKS, blockB = DOUBLE_WOODEN_SLAB, blockC = WOODEN_SLAB, blockD = FENCE, blockE = null,
			blockF = null, blockG = null, blockH = null, blockI = null, blockJ = null, blockK = null, blockL = null, blockM = null,
			blockN = null, blockO = null, blockP = null, blockQ = null, blockR = null, blockS = null, blockT = LOG, blockU = LOG2,
			blockV = LEAVES, blockW = LEAVES2, blockX = BOOKSHELF, blockY = null, blockZ = TALL_GRASS, blockAA = DEAD_BUSH,
			blockAB = FLOWER, blockAC = RED_FLOWER, blockAD = null, blockAE = WOOL, blockAF = VINE, blockAG = null,
			blockAH = HAY_BLOCK, blockAI = CARPET, permanentBase = null, altPermanentBase = null;

	static {
		// Runs after every field above is set, so the fire's list sees them. SOURCE_BLOCK and the
		// fields after it are still null at this point.
		CropBlock3.registerAll(new Object[0]);
	}

	protected Blocks() {
	}

	/**
	 * Sets hardness, sound, light and random ticking, then registers the block under its id and
	 * name. The result keeps type T, so each constant keeps its own class.
	 */
	private static <T extends Block> T add(int id, String name, T block, float hardness, Block.SoundType sound, float light, boolean ticks) {
		block.setHardness(new Object[] {hardness});
		block.setStepSound(new Object[] {sound});
		block.setLightLevel(new Object[] {light});
		if (ticks) {
			// Only true is ever set; with ticks false the block keeps what it was built with.
			block.setTickRandomly(new Object[] {true});
		}
		return Block.register(id, name, block);
	}

	// a farming mob's field: the farmland, the air over it it plants in, and the crops it plants
	public static final Block3 SOURCE_BLOCK = FARMLAND;
	public static final Block3 TARGET_BLOCK = AIR;
	public static final Block3 BLOCK_A = WHEAT;
	public static final Block3 BLOCK_B = CARROTS;
	public static final Block3 BLOCK_C = POTATOES;

	// SpawnUtil's names: the weighted plates and the flower under other names; the rest not registered
	public static final ContainerComparatorBlock LIGHT_PRESSURE_PLATE = LIGHT_WEIGHTED_PRESSURE_PLATE;
	public static final ContainerComparatorBlock HEAVY_PRESSURE_PLATE = HEAVY_WEIGHTED_PRESSURE_PLATE;
	public static final Dimension2 YELLOW_FLOWER = FLOWER;
	public static final Block3 TRAPPED_CHEST = null;
	public static final Block3 RED_SANDSTONE_SLAB = null;
	public static final Block3 BEACON = null;
}

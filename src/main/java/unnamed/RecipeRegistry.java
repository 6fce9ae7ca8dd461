package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecipeRegistry {

	private static final RecipeRegistry INSTANCE;
	private final List<WorldAccess> recipes = Lists.newArrayList();
	private static final String[] strings;
	private static final String[] cache;

	public static RecipeRegistry getInstance(Object args[]) {
		return RecipeRegistry.INSTANCE;
	}

	private RecipeRegistry() {
		// Recipe sets that register themselves
		(new RecipeGroup1()).register(new Object[] { this });
		(new RecipeGroup2()).register(new Object[] { this });
		(new RecipeGroup3()).register(new Object[] { this });
		(new RecipeGroup4()).register(new Object[] { this });
		(new RecipeGroup5()).register(new Object[] { this });
		(new RecipeGroup6()).register(new Object[] { this });
		(new RecipeGroup7()).register(new Object[] { this });

		// Special recipes
		this.recipes.add(new RecipeGroup9());
		this.recipes.add(new RecipeGroup10());
		this.recipes.add(new RecipeType());
		this.recipes.add(new RecipeGroup11());
		this.recipes.add(new RecipeGroup12());

		this.recipes.add(new PairPlacement());
		(new RecipeGroup8()).register(new Object[] { this });

		// Paper and books
		this.addShaped(new ItemStack(Items2.PAPER, 3), new Object[] { decodeString(2109, 30568), '#', Items2.REEDS });
		this.addShapeless(new ItemStack(Items2.BOOK, 1), new Object[] { Items2.PAPER, Items2.PAPER, Items2.PAPER, Items2.LEATHER });
		this.addShapeless(new ItemStack(Items2.WRITABLE_BOOK, 1), new Object[] { Items2.BOOK, new ItemStack(Items2.DYE, 1, DyeColor.BLACK.getMetadata(new Object[0])), Items2.FEATHER });

		// Fences
		this.addShaped(new ItemStack(Blocks.OAK_FENCE, 3), new Object[] { decodeString(2088, -6084), decodeString(2108, -18653), '#', Items2.STICK, 'W', new ItemStack(Blocks.PLANKS, 1, WoodType.OAK.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.BIRCH_FENCE, 3), new Object[] { decodeString(2108, -18653), decodeString(2108, -18653), '#', Items2.STICK, 'W', new ItemStack(Blocks.PLANKS, 1, WoodType.BIRCH.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.SPRUCE_FENCE, 3), new Object[] { decodeString(2108, -18653), decodeString(2108, -18653), '#', Items2.STICK, 'W', new ItemStack(Blocks.PLANKS, 1, WoodType.SPRUCE.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.JUNGLE_FENCE, 3), new Object[] { decodeString(2108, -18653), decodeString(2108, -18653), '#', Items2.STICK, 'W', new ItemStack(Blocks.PLANKS, 1, WoodType.JUNGLE.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.ACACIA_FENCE, 3), new Object[] { decodeString(2108, -18653), decodeString(2108, -18653), '#', Items2.STICK, 'W', new ItemStack(Blocks.PLANKS, 1, 4 + WoodType.ACACIA.getMetadata(new Object[0]) - 4) });
		this.addShaped(new ItemStack(Blocks.DARK_OAK_FENCE, 3), new Object[] { decodeString(2108, -18653), decodeString(2108, -18653), '#', Items2.STICK, 'W', new ItemStack(Blocks.PLANKS, 1, 4 + WoodType.DARK_OAK.getMetadata(new Object[0]) - 4) });

		// Walls
		this.addShaped(new ItemStack(Blocks.COBBLESTONE_WALL, 6, WallBlock.WallType.NORMAL.getMetadata(new Object[0])), new Object[] { decodeString(2100, -20145), decodeString(2100, -20145), '#', Blocks.COBBLESTONE });
		this.addShaped(new ItemStack(Blocks.COBBLESTONE_WALL, 6, WallBlock.WallType.MOSSY.getMetadata(new Object[0])), new Object[] { decodeString(2100, -20145), decodeString(2100, -20145), '#', Blocks.MOSSY_COBBLESTONE });
		this.addShaped(new ItemStack(Blocks.NETHER_BRICK_FENCE, 6), new Object[] { decodeString(2100, -20145), decodeString(2100, -20145), '#', Blocks.NETHER_BRICK });

		// Fence gates
		this.addShaped(new ItemStack(Blocks.OAK_FENCE_GATE, 1), new Object[] { decodeString(2075, 8318), decodeString(2065, -7665), '#', Items2.STICK, 'W', new ItemStack(Blocks.PLANKS, 1, WoodType.OAK.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.BIRCH_FENCE_GATE, 1), new Object[] { decodeString(2065, -7665), decodeString(2065, -7665), '#', Items2.STICK, 'W', new ItemStack(Blocks.PLANKS, 1, WoodType.BIRCH.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.SPRUCE_FENCE_GATE, 1), new Object[] { decodeString(2065, -7665), decodeString(2065, -7665), '#', Items2.STICK, 'W', new ItemStack(Blocks.PLANKS, 1, WoodType.SPRUCE.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.JUNGLE_FENCE_GATE, 1), new Object[] { decodeString(2065, -7665), decodeString(2065, -7665), '#', Items2.STICK, 'W', new ItemStack(Blocks.PLANKS, 1, WoodType.JUNGLE.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.ACACIA_FENCE_GATE, 1), new Object[] { decodeString(2065, -7665), decodeString(2065, -7665), '#', Items2.STICK, 'W', new ItemStack(Blocks.PLANKS, 1, 4 + WoodType.ACACIA.getMetadata(new Object[0]) - 4) });
		this.addShaped(new ItemStack(Blocks.DARK_OAK_FENCE_GATE, 1), new Object[] { decodeString(2065, -7665), decodeString(2065, -7665), '#', Items2.STICK, 'W', new ItemStack(Blocks.PLANKS, 1, 4 + WoodType.DARK_OAK.getMetadata(new Object[0]) - 4) });

		// Miscellaneous blocks
		this.addShaped(new ItemStack(Blocks.JUKEBOX, 1), new Object[] { decodeString(2100, -20145), decodeString(2091, -14535), decodeString(2100, -20145), '#', Blocks.PLANKS, 'X', Items2.DIAMOND });
		this.addShaped(new ItemStack(Items2.LEAD, 2), new Object[] { decodeString(2048, 28043), decodeString(2093, 30718), decodeString(2090, -14115), '~', Items2.STRING, 'O', Items2.SLIME_BALL });
		this.addShaped(new ItemStack(Blocks.NOTEBLOCK, 1), new Object[] { decodeString(2100, -20145), decodeString(2069, 27397), decodeString(2100, -20145), '#', Blocks.PLANKS, 'X', Items2.REDSTONE });
		this.addShaped(new ItemStack(Blocks.BOOKSHELF, 1), new Object[] { decodeString(2100, -20145), decodeString(2055, 17070), decodeString(2100, -20145), '#', Blocks.PLANKS, 'X', Items2.BOOK });
		this.addShaped(new ItemStack(Blocks.SNOW, 1), new Object[] { decodeString(2062, 1505), decodeString(2076, 27762), '#', Items2.SNOWBALL });
		this.addShaped(new ItemStack(Blocks.SNOW_LAYER, 6), new Object[] { decodeString(2100, -20145), '#', Blocks.SNOW });
		this.addShaped(new ItemStack(Blocks.CLAY, 1), new Object[] { decodeString(2076, 27762), decodeString(2076, 27762), '#', Items2.CLAY_BALL });
		this.addShaped(new ItemStack(Blocks.BRICK_BLOCK, 1), new Object[] { decodeString(2076, 27762), decodeString(2076, 27762), '#', Items2.BRICK });
		this.addShaped(new ItemStack(Blocks.GLOWSTONE, 1), new Object[] { decodeString(2076, 27762), decodeString(2076, 27762), '#', Items2.GLOWSTONE_DUST });
		this.addShaped(new ItemStack(Blocks.QUARTZ_BLOCK, 1), new Object[] { decodeString(2076, 27762), decodeString(2076, 27762), '#', Items2.QUARTZ });
		this.addShaped(new ItemStack(Blocks.WOOL, 1), new Object[] { decodeString(2076, 27762), decodeString(2076, 27762), '#', Items2.STRING });
		this.addShaped(new ItemStack(Blocks.TNT, 1), new Object[] { decodeString(2070, 13301), decodeString(2069, 27397), decodeString(2073, -10095), 'X', Items2.GUNPOWDER, '#', Blocks.SAND });

		// Stone slabs
		this.addShaped(new ItemStack(Blocks.STONE_SLAB, 6, BlockProperties.Material.COBBLESTONE.getMetadata(new Object[0])), new Object[] { decodeString(2100, -20145), '#', Blocks.COBBLESTONE });
		this.addShaped(new ItemStack(Blocks.STONE_SLAB, 6, BlockProperties.Material.STONE.getMetadata(new Object[0])), new Object[] { decodeString(2100, -20145), '#', new ItemStack(Blocks.STONE, BlockStone.Variant.STONE.ordinal()) });
		this.addShaped(new ItemStack(Blocks.STONE_SLAB, 6, BlockProperties.Material.SAND.getMetadata(new Object[0])), new Object[] { decodeString(2100, -20145), '#', Blocks.SANDSTONE });
		this.addShaped(new ItemStack(Blocks.STONE_SLAB, 6, BlockProperties.Material.BRICK.getMetadata(new Object[0])), new Object[] { decodeString(2100, -20145), '#', Blocks.BRICK_BLOCK });
		this.addShaped(new ItemStack(Blocks.STONE_SLAB, 6, BlockProperties.Material.SMOOTHBRICK.getMetadata(new Object[0])), new Object[] { decodeString(2100, -20145), '#', Blocks.STONEBRICK });
		this.addShaped(new ItemStack(Blocks.STONE_SLAB, 6, BlockProperties.Material.NETHERBRICK.getMetadata(new Object[0])), new Object[] { decodeString(2100, -20145), '#', Blocks.NETHER_BRICK });
		this.addShaped(new ItemStack(Blocks.STONE_SLAB, 6, BlockProperties.Material.QUARTZ.getMetadata(new Object[0])), new Object[] { decodeString(2100, -20145), '#', Blocks.QUARTZ_BLOCK });
		this.addShaped(new ItemStack(Blocks.SECOND_STONE_SLAB, 6, SecondStoneSlabBlock.SlabType.RED_SANDSTONE.getMetadata(new Object[0])), new Object[] { decodeString(2100, -20145), '#', Blocks.RED_SANDSTONE });

		// Wood slabs
		this.addShaped(new ItemStack(Blocks.WOODEN_SLAB, 6, 0), new Object[] { decodeString(2100, -20145), '#', new ItemStack(Blocks.PLANKS, 1, WoodType.OAK.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.WOODEN_SLAB, 6, WoodType.BIRCH.getMetadata(new Object[0])), new Object[] { decodeString(2100, -20145), '#', new ItemStack(Blocks.PLANKS, 1, WoodType.BIRCH.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.WOODEN_SLAB, 6, WoodType.SPRUCE.getMetadata(new Object[0])), new Object[] { decodeString(2100, -20145), '#', new ItemStack(Blocks.PLANKS, 1, WoodType.SPRUCE.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.WOODEN_SLAB, 6, WoodType.JUNGLE.getMetadata(new Object[0])), new Object[] { decodeString(2100, -20145), '#', new ItemStack(Blocks.PLANKS, 1, WoodType.JUNGLE.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.WOODEN_SLAB, 6, 4 + WoodType.ACACIA.getMetadata(new Object[0]) - 4), new Object[] { decodeString(2100, -20145), '#', new ItemStack(Blocks.PLANKS, 1, 4 + WoodType.ACACIA.getMetadata(new Object[0]) - 4) });
		this.addShaped(new ItemStack(Blocks.WOODEN_SLAB, 6, 4 + WoodType.DARK_OAK.getMetadata(new Object[0]) - 4), new Object[] { decodeString(2100, -20145), '#', new ItemStack(Blocks.PLANKS, 1, 4 + WoodType.DARK_OAK.getMetadata(new Object[0]) - 4) });

		// Ladder, doors, trapdoors and signs
		this.addShaped(new ItemStack(Blocks.LADDER, 3), new Object[] { decodeString(2064, -31623), decodeString(2100, -20145), decodeString(2089, -25592), '#', Items2.STICK });
		this.addShaped(new ItemStack(Items2.OAK_DOOR, 3), new Object[] { decodeString(2076, 27762), decodeString(2076, 27762), decodeString(2076, 27762), '#', new ItemStack(Blocks.PLANKS, 1, WoodType.OAK.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Items2.SPRUCE_DOOR, 3), new Object[] { decodeString(2076, 27762), decodeString(2076, 27762), decodeString(2076, 27762), '#', new ItemStack(Blocks.PLANKS, 1, WoodType.SPRUCE.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Items2.BIRCH_DOOR, 3), new Object[] { decodeString(2076, 27762), decodeString(2076, 27762), decodeString(2076, 27762), '#', new ItemStack(Blocks.PLANKS, 1, WoodType.BIRCH.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Items2.JUNGLE_DOOR, 3), new Object[] { decodeString(2076, 27762), decodeString(2076, 27762), decodeString(2076, 27762), '#', new ItemStack(Blocks.PLANKS, 1, WoodType.JUNGLE.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Items2.ACACIA_DOOR, 3), new Object[] { decodeString(2076, 27762), decodeString(2076, 27762), decodeString(2076, 27762), '#', new ItemStack(Blocks.PLANKS, 1, WoodType.ACACIA.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Items2.DARK_OAK_DOOR, 3), new Object[] { decodeString(2076, 27762), decodeString(2076, 27762), decodeString(2076, 27762), '#', new ItemStack(Blocks.PLANKS, 1, WoodType.DARK_OAK.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.TRAPDOOR, 2), new Object[] { decodeString(2100, -20145), decodeString(2100, -20145), '#', Blocks.PLANKS });
		this.addShaped(new ItemStack(Items2.IRON_DOOR, 3), new Object[] { decodeString(2076, 27762), decodeString(2076, 27762), decodeString(2076, 27762), '#', Items2.IRON_INGOT });
		this.addShaped(new ItemStack(Blocks.IRON_TRAPDOOR, 1), new Object[] { decodeString(2076, 27762), decodeString(2076, 27762), '#', Items2.IRON_INGOT });
		this.addShaped(new ItemStack(Items2.SIGN, 3), new Object[] { decodeString(2100, -20145), decodeString(2100, -20145), decodeString(2085, 22894), '#', Blocks.PLANKS, 'X', Items2.STICK });
		this.addShaped(new ItemStack(Items2.CAKE, 1), new Object[] { decodeString(2106, -16481), decodeString(2096, 2394), decodeString(2060, -7192), 'A', Items2.MILK_BUCKET, 'B', Items2.SUGAR, 'C', Items2.WHEAT, 'E', Items2.EGG });
		this.addShaped(new ItemStack(Items2.SUGAR, 1), new Object[] { "", '#', Items2.REEDS });

		// Planks and sticks
		this.addShaped(new ItemStack(Blocks.PLANKS, 4, WoodType.OAK.getMetadata(new Object[0])), new Object[] { "", '#', new ItemStack(Blocks.LOG, 1, WoodType.OAK.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.PLANKS, 4, WoodType.SPRUCE.getMetadata(new Object[0])), new Object[] { "", '#', new ItemStack(Blocks.LOG, 1, WoodType.SPRUCE.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.PLANKS, 4, WoodType.BIRCH.getMetadata(new Object[0])), new Object[] { "", '#', new ItemStack(Blocks.LOG, 1, WoodType.BIRCH.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.PLANKS, 4, WoodType.JUNGLE.getMetadata(new Object[0])), new Object[] { "", '#', new ItemStack(Blocks.LOG, 1, WoodType.JUNGLE.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.PLANKS, 4, 4 + WoodType.ACACIA.getMetadata(new Object[0]) - 4), new Object[] { "", '#', new ItemStack(Blocks.SECOND_LOG, 1, WoodType.ACACIA.getMetadata(new Object[0]) - 4) });
		this.addShaped(new ItemStack(Blocks.PLANKS, 4, 4 + WoodType.DARK_OAK.getMetadata(new Object[0]) - 4), new Object[] { "", '#', new ItemStack(Blocks.SECOND_LOG, 1, WoodType.DARK_OAK.getMetadata(new Object[0]) - 4) });
		this.addShaped(new ItemStack(Items2.STICK, 4), new Object[] { "", "", '#', Blocks.PLANKS });

		// Torches, bowls and bottles
		this.addShaped(new ItemStack(Blocks.TORCH, 4), new Object[] { "", "", 'X', Items2.COAL, '#', Items2.STICK });
		this.addShaped(new ItemStack(Blocks.TORCH, 4), new Object[] { "", "", 'X', new ItemStack(Items2.COAL, 1, 1), '#', Items2.STICK });
		this.addShaped(new ItemStack(Items2.BOWL, 4), new Object[] { decodeString(2089, -25592), decodeString(2059, -5222), '#', Blocks.PLANKS });
		this.addShaped(new ItemStack(Items2.GLASS_BOTTLE, 3), new Object[] { decodeString(2089, -25592), decodeString(2097, 12988), '#', Blocks.GLASS });

		// Rails
		this.addShaped(new ItemStack(Blocks.RAIL, 16), new Object[] { decodeString(2063, 21626), decodeString(2073, -10095), decodeString(2056, -7625), 'X', Items2.IRON_INGOT, '#', Items2.STICK });
		this.addShaped(new ItemStack(Blocks.GOLDEN_RAIL, 6), new Object[] { decodeString(2056, -7625), decodeString(2073, -10095), decodeString(2092, 8256), 'X', Items2.GOLD_INGOT, 'R', Items2.REDSTONE, '#', Items2.STICK });
		this.addShaped(new ItemStack(Blocks.ACTIVATOR_RAIL, 6), new Object[] { decodeString(2068, 27522), decodeString(2073, -10095), decodeString(2061, -17313), 'X', Items2.IRON_INGOT, '#', Blocks.REDSTONE_TORCH, 'S', Items2.STICK });
		this.addShaped(new ItemStack(Blocks.DETECTOR_RAIL, 6), new Object[] { decodeString(2056, -7625), decodeString(2073, -10095), decodeString(2111, -30300), 'X', Items2.IRON_INGOT, 'R', Items2.REDSTONE, '#', Blocks.STONE_PRESSURE_PLATE });

		// Minecarts and containers
		this.addShaped(new ItemStack(Items2.MINECART, 1), new Object[] { decodeString(2089, -25592), decodeString(2100, -20145), '#', Items2.IRON_INGOT });
		this.addShaped(new ItemStack(Items2.CAULDRON, 1), new Object[] { decodeString(2089, -25592), decodeString(2089, -25592), decodeString(2100, -20145), '#', Items2.IRON_INGOT });
		this.addShaped(new ItemStack(Items2.BREWING_STAND, 1), new Object[] { decodeString(2054, -19362), decodeString(2100, -20145), '#', Blocks.COBBLESTONE, 'B', Items2.BLAZE_ROD });
		this.addShaped(new ItemStack(Blocks.LIT_PUMPKIN, 1), new Object[] { "", "", 'A', Blocks.PUMPKIN, 'B', Blocks.TORCH });
		this.addShaped(new ItemStack(Items2.CHEST_MINECART, 1), new Object[] { "", "", 'A', Blocks.CHEST, 'B', Items2.MINECART });
		this.addShaped(new ItemStack(Items2.FURNACE_MINECART, 1), new Object[] { "", "", 'A', Blocks.FURNACE, 'B', Items2.MINECART });
		this.addShaped(new ItemStack(Items2.TNT_MINECART, 1), new Object[] { "", "", 'A', Blocks.TNT, 'B', Items2.MINECART });
		this.addShaped(new ItemStack(Items2.HOPPER_MINECART, 1), new Object[] { "", "", 'A', Blocks.HOPPER, 'B', Items2.MINECART });
		this.addShaped(new ItemStack(Items2.BOAT, 1), new Object[] { decodeString(2089, -25592), decodeString(2100, -20145), '#', Blocks.PLANKS });
		this.addShaped(new ItemStack(Items2.BUCKET, 1), new Object[] { decodeString(2089, -25592), decodeString(2097, 12988), '#', Items2.IRON_INGOT });
		this.addShaped(new ItemStack(Items2.FLOWER_POT, 1), new Object[] { decodeString(2089, -25592), decodeString(2097, 12988), '#', Items2.BRICK });
		this.addShapeless(new ItemStack(Items2.FLINT_AND_STEEL, 1), new Object[] { new ItemStack(Items2.IRON_INGOT, 1), new ItemStack(Items2.FLINT, 1) });
		this.addShaped(new ItemStack(Items2.BREAD, 1), new Object[] { decodeString(2100, -20145), '#', Items2.WHEAT });

		// Wood stairs
		this.addShaped(new ItemStack(Blocks.OAK_STAIRS, 4), new Object[] { decodeString(2077, 2550), decodeString(2086, 9733), decodeString(2100, -20145), '#', new ItemStack(Blocks.PLANKS, 1, WoodType.OAK.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.BIRCH_STAIRS, 4), new Object[] { decodeString(2053, 21303), decodeString(2105, -2398), decodeString(2100, -20145), '#', new ItemStack(Blocks.PLANKS, 1, WoodType.BIRCH.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.SPRUCE_STAIRS, 4), new Object[] { decodeString(2053, 21303), decodeString(2105, -2398), decodeString(2100, -20145), '#', new ItemStack(Blocks.PLANKS, 1, WoodType.SPRUCE.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.JUNGLE_STAIRS, 4), new Object[] { decodeString(2053, 21303), decodeString(2105, -2398), decodeString(2100, -20145), '#', new ItemStack(Blocks.PLANKS, 1, WoodType.JUNGLE.getMetadata(new Object[0])) });
		this.addShaped(new ItemStack(Blocks.ACACIA_STAIRS, 4), new Object[] { decodeString(2053, 21303), decodeString(2105, -2398), decodeString(2100, -20145), '#', new ItemStack(Blocks.PLANKS, 1, 4 + WoodType.ACACIA.getMetadata(new Object[0]) - 4) });
		this.addShaped(new ItemStack(Blocks.DARK_OAK_STAIRS, 4), new Object[] { decodeString(2053, 21303), decodeString(2105, -2398), decodeString(2100, -20145), '#', new ItemStack(Blocks.PLANKS, 1, 4 + WoodType.DARK_OAK.getMetadata(new Object[0]) - 4) });

		// Fishing rods
		this.addShaped(new ItemStack(Items2.FISHING_ROD, 1), new Object[] { decodeString(2049, 7250), decodeString(2072, -3225), decodeString(2052, 23827), '#', Items2.STICK, 'X', Items2.STRING });
		this.addShaped(new ItemStack(Items2.CARROT_ON_A_STICK, 1), new Object[] { decodeString(2107, 8354), decodeString(2110, 6632), '#', Items2.FISHING_ROD, 'X', Items2.CARROT });

		// Stone stairs
		this.addShaped(new ItemStack(Blocks.STONE_STAIRS, 4), new Object[] { decodeString(2053, 21303), decodeString(2105, -2398), decodeString(2100, -20145), '#', Blocks.COBBLESTONE });
		this.addShaped(new ItemStack(Blocks.BRICK_STAIRS, 4), new Object[] { decodeString(2053, 21303), decodeString(2105, -2398), decodeString(2100, -20145), '#', Blocks.BRICK_BLOCK });
		this.addShaped(new ItemStack(Blocks.STONE_BRICK_STAIRS, 4), new Object[] { decodeString(2053, 21303), decodeString(2105, -2398), decodeString(2100, -20145), '#', Blocks.STONEBRICK });
		this.addShaped(new ItemStack(Blocks.NETHER_BRICK_STAIRS, 4), new Object[] { decodeString(2053, 21303), decodeString(2105, -2398), decodeString(2100, -20145), '#', Blocks.NETHER_BRICK });
		this.addShaped(new ItemStack(Blocks.SANDSTONE_STAIRS, 4), new Object[] { decodeString(2053, 21303), decodeString(2105, -2398), decodeString(2100, -20145), '#', Blocks.SANDSTONE });
		this.addShaped(new ItemStack(Blocks.RED_SANDSTONE_STAIRS, 4), new Object[] { decodeString(2053, 21303), decodeString(2105, -2398), decodeString(2100, -20145), '#', Blocks.RED_SANDSTONE });
		this.addShaped(new ItemStack(Blocks.QUARTZ_STAIRS, 4), new Object[] { decodeString(2053, 21303), decodeString(2105, -2398), decodeString(2100, -20145), '#', Blocks.QUARTZ_BLOCK });

		// Decorations and golden food
		this.addShaped(new ItemStack(Items2.PAINTING, 1), new Object[] { decodeString(2100, -20145), decodeString(2069, 27397), decodeString(2100, -20145), '#', Items2.STICK, 'X', Blocks.WOOL });
		this.addShaped(new ItemStack(Items2.ITEM_FRAME, 1), new Object[] { decodeString(2100, -20145), decodeString(2069, 27397), decodeString(2100, -20145), '#', Items2.STICK, 'X', Items2.LEATHER });
		this.addShaped(new ItemStack(Items2.GOLDEN_APPLE, 1, 0), new Object[] { decodeString(2100, -20145), decodeString(2069, 27397), decodeString(2100, -20145), '#', Items2.GOLD_INGOT, 'X', Items2.APPLE });
		this.addShaped(new ItemStack(Items2.GOLDEN_APPLE, 1, 1), new Object[] { decodeString(2100, -20145), decodeString(2069, 27397), decodeString(2100, -20145), '#', Blocks.GOLD_BLOCK, 'X', Items2.APPLE });
		this.addShaped(new ItemStack(Items2.GOLDEN_CARROT, 1, 0), new Object[] { decodeString(2100, -20145), decodeString(2069, 27397), decodeString(2100, -20145), '#', Items2.GOLD_NUGGET, 'X', Items2.CARROT });
		this.addShaped(new ItemStack(Items2.SPECKLED_MELON, 1), new Object[] { decodeString(2100, -20145), decodeString(2069, 27397), decodeString(2100, -20145), '#', Items2.GOLD_NUGGET, 'X', Items2.MELON });

		// Redstone components
		this.addShaped(new ItemStack(Blocks.LEVER, 1), new Object[] { "", "", '#', Blocks.COBBLESTONE, 'X', Items2.STICK });
		this.addShaped(new ItemStack(Blocks.TRIPWIRE_HOOK, 2), new Object[] { "", "", "", '#', Blocks.PLANKS, 'S', Items2.STICK, 'I', Items2.IRON_INGOT });
		this.addShaped(new ItemStack(Blocks.REDSTONE_TORCH, 1), new Object[] { "", "", '#', Items2.STICK, 'X', Items2.REDSTONE });
		this.addShaped(new ItemStack(Items2.REPEATER, 1), new Object[] { decodeString(2069, 27397), decodeString(2094, 22689), '#', Blocks.REDSTONE_TORCH, 'X', Items2.REDSTONE, 'I', new ItemStack(Blocks.STONE, 1, BlockStone.Variant.STONE.ordinal()) });
		this.addShaped(new ItemStack(Items2.COMPARATOR, 1), new Object[] { decodeString(2097, 12988), decodeString(2069, 27397), decodeString(2084, -26607), '#', Blocks.REDSTONE_TORCH, 'X', Items2.QUARTZ, 'I', new ItemStack(Blocks.STONE, 1, BlockStone.Variant.STONE.ordinal()) });
		this.addShaped(new ItemStack(Items2.CLOCK, 1), new Object[] { decodeString(2097, 12988), decodeString(2069, 27397), decodeString(2097, 12988), '#', Items2.GOLD_INGOT, 'X', Items2.REDSTONE });
		this.addShaped(new ItemStack(Items2.COMPASS, 1), new Object[] { decodeString(2097, 12988), decodeString(2069, 27397), decodeString(2097, 12988), '#', Items2.IRON_INGOT, 'X', Items2.REDSTONE });
		this.addShaped(new ItemStack(Items2.MAP, 1), new Object[] { decodeString(2100, -20145), decodeString(2069, 27397), decodeString(2100, -20145), '#', Items2.PAPER, 'X', Items2.COMPASS });
		this.addShaped(new ItemStack(Blocks.STONE_BUTTON, 1), new Object[] { "", '#', new ItemStack(Blocks.STONE, 1, BlockStone.Variant.STONE.ordinal()) });
		this.addShaped(new ItemStack(Blocks.WOODEN_BUTTON, 1), new Object[] { "", '#', Blocks.PLANKS });
		this.addShaped(new ItemStack(Blocks.STONE_PRESSURE_PLATE, 1), new Object[] { decodeString(2076, 27762), '#', new ItemStack(Blocks.STONE, 1, BlockStone.Variant.STONE.ordinal()) });
		this.addShaped(new ItemStack(Blocks.WOODEN_PRESSURE_PLATE, 1), new Object[] { decodeString(2076, 27762), '#', Blocks.PLANKS });
		this.addShaped(new ItemStack(Blocks.HEAVY_WEIGHTED_PRESSURE_PLATE, 1), new Object[] { decodeString(2076, 27762), '#', Items2.IRON_INGOT });
		this.addShaped(new ItemStack(Blocks.LIGHT_WEIGHTED_PRESSURE_PLATE, 1), new Object[] { decodeString(2076, 27762), '#', Items2.GOLD_INGOT });
		this.addShaped(new ItemStack(Blocks.DISPENSER, 1), new Object[] { decodeString(2100, -20145), decodeString(2069, 27397), decodeString(2074, -12344), '#', Blocks.COBBLESTONE, 'X', Items2.BOW, 'R', Items2.REDSTONE });
		this.addShaped(new ItemStack(Blocks.DROPPER, 1), new Object[] { decodeString(2100, -20145), decodeString(2089, -25592), decodeString(2104, 6059), '#', Blocks.COBBLESTONE, 'R', Items2.REDSTONE });
		this.addShaped(new ItemStack(Blocks.PISTON, 1), new Object[] { decodeString(2103, -20557), decodeString(2069, 27397), decodeString(2104, 6059), '#', Blocks.COBBLESTONE, 'X', Items2.IRON_INGOT, 'R', Items2.REDSTONE, 'T', Blocks.PLANKS });
		this.addShaped(new ItemStack(Blocks.STICKY_PISTON, 1), new Object[] { "", "", 'S', Items2.SLIME_BALL, 'P', Blocks.PISTON });

		// Furniture and tools
		this.addShaped(new ItemStack(Items2.BED, 1), new Object[] { decodeString(2100, -20145), decodeString(2058, -20520), '#', Blocks.WOOL, 'X', Blocks.PLANKS });
		this.addShaped(new ItemStack(Blocks.ENCHANTING_TABLE, 1), new Object[] { decodeString(2057, 28858), decodeString(2078, -246), decodeString(2100, -20145), '#', Blocks.OBSIDIAN, 'B', Items2.BOOK, 'D', Items2.DIAMOND });
		this.addShaped(new ItemStack(Blocks.ANVIL, 1), new Object[] { decodeString(2084, -26607), decodeString(2087, 17536), decodeString(2066, 32084), 'I', Blocks.IRON_BLOCK, 'i', Items2.IRON_INGOT });
		this.addShaped(new ItemStack(Items2.LEATHER), new Object[] { decodeString(2076, 27762), decodeString(2076, 27762), '#', Items2.RABBIT_HIDE });
		this.addShapeless(new ItemStack(Items2.ENDER_EYE, 1), new Object[] { Items2.ENDER_PEARL, Items2.BLAZE_POWDER });
		this.addShapeless(new ItemStack(Items2.FIRE_CHARGE, 3), new Object[] { Items2.GUNPOWDER, Items2.BLAZE_POWDER, Items2.COAL });
		this.addShapeless(new ItemStack(Items2.FIRE_CHARGE, 3), new Object[] { Items2.GUNPOWDER, Items2.BLAZE_POWDER, new ItemStack(Items2.COAL, 1, 1) });
		this.addShaped(new ItemStack(Blocks.DAYLIGHT_DETECTOR), new Object[] { decodeString(2079, 12364), decodeString(2098, -29204), decodeString(2067, -17819), 'G', Blocks.GLASS, 'Q', Items2.QUARTZ, 'W', Blocks.WOODEN_SLAB });
		this.addShaped(new ItemStack(Blocks.HOPPER), new Object[] { decodeString(2095, -2500), decodeString(2101, 29256), decodeString(2050, 28768), 'I', Items2.IRON_INGOT, 'C', Blocks.CHEST });
		this.addShaped(new ItemStack(Items2.ARMOR_STAND, 1), new Object[] { decodeString(2051, 23560), decodeString(2071, 30410), decodeString(2102, 25571), '/', Items2.STICK, '_', new ItemStack(Blocks.STONE_SLAB, 1, BlockProperties.Material.STONE.getMetadata(new Object[0])) });
		// Shaped recipes go after shapeless ones, otherwise larger recipes come first
		Collections.sort(this.recipes, new Comparator() {

			public int compareRecipes(Object args[]) {
				WorldAccess world1 = (WorldAccess) args[0];
				WorldAccess world2 = (WorldAccess) args[1];
				return world1 instanceof ShapelessRecipe && world2 instanceof TilePlacer ? 1 : (world2 instanceof ShapelessRecipe && world1 instanceof TilePlacer ? -1 : (world2.count(new Object[0]) < world1.count(new Object[0]) ? -1 : (world2.count(new Object[0]) > world1.count(new Object[0]) ? 1 : 0)));
			}

			@Override
			public int compare(Object world1, Object world2) {
				return this.compareRecipes(new Object[] { world1, world2 });
			}
		});
	}

	public TilePlacer addShaped(Object... args) {
		ItemStack stack = (ItemStack) args[0];
		Object inventory[] = (Object[]) args[1];
		String type = "";
		int index = 0;
		int neighborCount = 0;
		int reference = 0;
		if (inventory[index] instanceof String[]) {
			String connectedGroups[] = (String[]) ((String[]) inventory[index++]);
			for (int countReference = 0; countReference < connectedGroups.length; ++countReference) {
				String row = connectedGroups[countReference];
				++neighborCount;
				reference = row.length();
				type = type + row;
			}
		} else {
			while (inventory[index] instanceof String) {
				String read = (String) inventory[index++];
				++neighborCount;
				reference = read.length();
				type = type + read;
			}
		}
		Map tileEntry = Maps.newHashMap();
		while (index < inventory.length) {
			Character c = (Character) inventory[index];
			ItemStack tile = null;
			if (inventory[index + 1] instanceof Material) {
				tile = new ItemStack((Material) inventory[index + 1]);
			} else if (inventory[index + 1] instanceof Block) {
				tile = new ItemStack((Block) inventory[index + 1], 1, 32767);
			} else if (inventory[index + 1] instanceof ItemStack) {
				tile = (ItemStack) inventory[index + 1];
			}
			tileEntry.put(c, tile);
			index += 2;
		}
		if (reference == 0) { // the pattern is hidden (empty): the recipe goes without
			return null;
		}
		ItemStack items[] = new ItemStack[reference * neighborCount];
		for (index = 0; index < reference * neighborCount; ++index) {
			char tile = type.charAt(index);
			try {
				if (tileEntry.containsKey(tile)) {
					items[index] = ((ItemStack) tileEntry.get(tile)).copy(new Object[0]);
					continue;
				}
			} catch (IllegalArgumentException e) {
				throw wrapException(e);
			}
			items[index] = null;
		}
		TilePlacer connectedGroups = new TilePlacer(reference, neighborCount, items, stack);
		this.recipes.add(connectedGroups);
		return connectedGroups;
	}

	public void addShapeless(Object... args) {
		ItemStack item = (ItemStack) args[0];
		Object tileEntities[] = (Object[]) args[1];
		List items = Lists.newArrayList();
		Object entries[] = tileEntities;
		int length = tileEntities.length;
		int count = 0;
		while (count < length) {
			Object object = entries[count];
			added: {
				try {
					if (object instanceof ItemStack) {
						items.add(((ItemStack) object).copy(new Object[0]));
						break added;
					}
				} catch (IllegalArgumentException e) {
					throw wrapException(e);
				}
				try {
					if (object instanceof Material) {
						items.add(new ItemStack((Material) object));
						break added;
					}
				} catch (IllegalArgumentException e) {
					throw wrapException(e);
				}
				try {
					if (!(object instanceof Block)) {
						throw new IllegalArgumentException(decodeString(2099, 12947) + object.getClass().getName() + "");
					}
				} catch (IllegalArgumentException e) {
					throw wrapException(e);
				}
				items.add(new ItemStack((Block) object));
			}
			++count;
		}
		this.recipes.add(new ShapelessRecipe(item, items));
	}

	public void addRecipe(Object args[]) {
		WorldAccess mod = (WorldAccess) args[0];
		this.recipes.add(mod);
	}

	public ItemStack findRecipeResult(Object args[]) {
		Grid inv = (Grid) args[0];
		World world = (World) args[1];
		int[] recipeCache = TilePlacer.getCache();
		Iterator iterator = this.recipes.iterator();
		while (iterator.hasNext()) {
			WorldAccess r = (WorldAccess) iterator.next();
			try {
				if (r.hasEntries(new Object[]{ inv, world })) {
					return r.getPrimary(new Object[]{ inv });
				}
			} catch (IllegalArgumentException e) {
				throw wrapException(e);
			}
			if (recipeCache == null) {
				break;
			}
		}
		return null;
	}

	public ItemStack[] getRemainingItems(Object args[]) {
		Grid inv = (Grid) args[0];
		World world = (World) args[1];
		int[] recipeCache = TilePlacer.getCache();
		Iterator iterator = this.recipes.iterator();
		int size;
		while (true) {
			if (iterator.hasNext()) {
				WorldAccess recipe = (WorldAccess) iterator.next();
				boolean r;
				try {
					r = recipe.hasEntries(new Object[]{ inv, world });
				} catch (IllegalArgumentException e) {
					throw wrapException(e);
				}
				if (recipeCache == null) {
					// without the cache the match flag is taken as the result size
					size = r ? 1 : 0;
					break;
				}
				if (!r) {
					continue;
				}
				try {
					return recipe.getAllOptions(new Object[]{ inv });
				} catch (IllegalArgumentException e) {
					throw wrapException(e);
				}
			}
			size = inv.size(new Object[0]);
			break;
		}
		ItemStack remaining[] = new ItemStack[size];
		for (int slot = 0; slot < remaining.length; ++slot) {
			try {
				if (recipeCache == null) return remaining;
				remaining[slot] = inv.get(new Object[]{ slot });
			} catch (IllegalArgumentException e) {
				throw wrapException(e);
			}
		}
		return remaining;
	}

	public List getRecipes(Object args[]) {
		return this.recipes;
	}

	static {
		String[] entries = new String[60];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u0003';
		int position = -1;
		readChunks:
		while (true) {
			if (position + 1 + chunkLength > dataLength) { // the data ends here: the strings stay empty
				strings = entries;
				cache = new String[60];
				INSTANCE = new RecipeRegistry();
				break;
			}
			int key = 87;
			position++;
			String chunk = data.substring(position, position + chunkLength);
			int stage = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				int charCounter = 0;
				// each character is XORed with the key and a mask cycling over seven values
				do {
					int mask;
					switch (charCounter % 7) {
						case 0: {
							mask = 15;
							break;
						}
						case 1: {
							mask = 56;
							break;
						}
						case 2: {
							mask = 120;
							break;
						}
						case 3: {
							mask = 37;
							break;
						}
						case 4: {
							mask = 21;
							break;
						}
						case 5: {
							mask = 43;
							break;
						}
						default: {
							mask = 72;
							break;
						}
					}
					chars[charCounter] = (char) (chars[charCounter] ^ (key ^ mask));
					charCounter++;
				} while (charCounter < chars.length);
				String decodedString = new String(chars).intern();
				switch (stage) {
					case 0:
						entries[count++] = decodedString;
						if ((position += chunkLength) < dataLength) {
							chunkLength = data.charAt(position);
							break;
						}
						strings = entries;
						cache = new String[60];
						INSTANCE = new RecipeRegistry();
						break readChunks;
					default:
						entries[count++] = decodedString;
						if ((position += chunkLength) < dataLength) {
							chunkLength = data.charAt(position);
							continue readChunks;
						}
						data = "";
						dataLength = "".length();
						chunkLength = '\u0003';
						position = -1;
						break;
				}
				key = 18;
				position++;
				chunk = data.substring(position, position + chunkLength);
				stage = 0;
			}
		}
	}

	private static IllegalArgumentException wrapException(IllegalArgumentException e) {
		return e;
	}

	private static String decodeString(int key, int seed) {
		int hash = (key ^ 0x81e) & 0xffff;
		if (hash >= strings.length || strings[hash] == null) {
			return "";
		}
		if (cache[hash] == null) {
			char[] chars = strings[hash].toCharArray();
			int shift;
			switch (chars[0] & 0xFF) {
				case 0:
					shift = 34;
					break;
				case 1:
					shift = 124;
					break;
				case 2:
					shift = 45;
					break;
				case 3:
					shift = 199;
					break;
				case 4:
					shift = 9;
					break;
				case 5:
					shift = 252;
					break;
				case 6:
					shift = 229;
					break;
				case 7:
					shift = 113;
					break;
				case 8:
					shift = 96;
					break;
				case 9:
					shift = 70;
					break;
				case 10:
					shift = 216;
					break;
				case 11:
					shift = 218;
					break;
				case 12:
					shift = 230;
					break;
				case 13:
					shift = 155;
					break;
				case 14:
					shift = 156;
					break;
				case 15:
					shift = 205;
					break;
				case 16:
					shift = 151;
					break;
				case 17:
					shift = 173;
					break;
				case 18:
					shift = 198;
					break;
				case 19:
					shift = 5;
					break;
				case 20:
					shift = 195;
					break;
				case 21:
					shift = 168;
					break;
				case 22:
					shift = 217;
					break;
				case 23:
					shift = 16;
					break;
				case 24:
					shift = 13;
					break;
				case 25:
					shift = 3;
					break;
				case 26:
					shift = 27;
					break;
				case 27:
					shift = 178;
					break;
				case 28:
					shift = 30;
					break;
				case 29:
					shift = 213;
					break;
				case 30:
					shift = 200;
					break;
				case 31:
					shift = 22;
					break;
				case 32:
					shift = 220;
					break;
				case 33:
					shift = 64;
					break;
				case 34:
					shift = 182;
					break;
				case 35:
					shift = 165;
					break;
				case 36:
					shift = 189;
					break;
				case 37:
					shift = 69;
					break;
				case 38:
					shift = 41;
					break;
				case 39:
					shift = 80;
					break;
				case 40:
					shift = 166;
					break;
				case 41:
					shift = 239;
					break;
				case 42:
					shift = 150;
					break;
				case 43:
					shift = 42;
					break;
				case 44:
					shift = 94;
					break;
				case 45:
					shift = 219;
					break;
				case 46:
					shift = 89;
					break;
				case 47:
					shift = 212;
					break;
				case 48:
					shift = 215;
					break;
				case 49:
					shift = 59;
					break;
				case 50:
					shift = 202;
					break;
				case 51:
					shift = 110;
					break;
				case 52:
					shift = 135;
					break;
				case 53:
					shift = 253;
					break;
				case 54:
					shift = 20;
					break;
				case 55:
					shift = 187;
					break;
				case 56:
					shift = 21;
					break;
				case 57:
					shift = 233;
					break;
				case 58:
					shift = 158;
					break;
				case 59:
					shift = 101;
					break;
				case 60:
					shift = 237;
					break;
				case 61:
					shift = 242;
					break;
				case 62:
					shift = 146;
					break;
				case 63:
					shift = 74;
					break;
				case 64:
					shift = 15;
					break;
				case 65:
					shift = 87;
					break;
				case 66:
					shift = 102;
					break;
				case 67:
					shift = 121;
					break;
				case 68:
					shift = 98;
					break;
				case 69:
					shift = 25;
					break;
				case 70:
					shift = 163;
					break;
				case 71:
					shift = 44;
					break;
				case 72:
					shift = 207;
					break;
				case 73:
					shift = 234;
					break;
				case 74:
					shift = 193;
					break;
				case 75:
					shift = 50;
					break;
				case 76:
					shift = 128;
					break;
				case 77:
					shift = 52;
					break;
				case 78:
					shift = 19;
					break;
				case 79:
					shift = 145;
					break;
				case 80:
					shift = 162;
					break;
				case 81:
					shift = 112;
					break;
				case 82:
					shift = 204;
					break;
				case 83:
					shift = 142;
					break;
				case 84:
					shift = 119;
					break;
				case 85:
					shift = 148;
					break;
				case 86:
					shift = 76;
					break;
				case 87:
					shift = 6;
					break;
				case 88:
					shift = 82;
					break;
				case 89:
					shift = 100;
					break;
				case 90:
					shift = 222;
					break;
				case 91:
					shift = 115;
					break;
				case 92:
					shift = 24;
					break;
				case 93:
					shift = 61;
					break;
				case 94:
					shift = 236;
					break;
				case 95:
					shift = 255;
					break;
				case 96:
					shift = 144;
					break;
				case 97:
					shift = 53;
					break;
				case 98:
					shift = 240;
					break;
				case 99:
					shift = 129;
					break;
				case 100:
					shift = 201;
					break;
				case 101:
					shift = 118;
					break;
				case 102:
					shift = 26;
					break;
				case 103:
					shift = 214;
					break;
				case 104:
					shift = 39;
					break;
				case 105:
					shift = 72;
					break;
				case 106:
					shift = 235;
					break;
				case 107:
					shift = 33;
					break;
				case 108:
					shift = 92;
					break;
				case 109:
					shift = 180;
					break;
				case 110:
					shift = 0;
					break;
				case 111:
					shift = 167;
					break;
				case 112:
					shift = 147;
					break;
				case 113:
					shift = 47;
					break;
				case 114:
					shift = 28;
					break;
				case 115:
					shift = 247;
					break;
				case 116:
					shift = 8;
					break;
				case 117:
					shift = 184;
					break;
				case 118:
					shift = 172;
					break;
				case 119:
					shift = 177;
					break;
				case 120:
					shift = 140;
					break;
				case 121:
					shift = 81;
					break;
				case 122:
					shift = 185;
					break;
				case 123:
					shift = 91;
					break;
				case 124:
					shift = 77;
					break;
				case 125:
					shift = 254;
					break;
				case 126:
					shift = 111;
					break;
				case 127:
					shift = 179;
					break;
				case 128:
					shift = 206;
					break;
				case 129:
					shift = 73;
					break;
				case 130:
					shift = 171;
					break;
				case 131:
					shift = 197;
					break;
				case 132:
					shift = 79;
					break;
				case 133:
					shift = 65;
					break;
				case 134:
					shift = 1;
					break;
				case 135:
					shift = 153;
					break;
				case 136:
					shift = 161;
					break;
				case 137:
					shift = 104;
					break;
				case 138:
					shift = 67;
					break;
				case 139:
					shift = 136;
					break;
				case 140:
					shift = 210;
					break;
				case 141:
					shift = 203;
					break;
				case 142:
					shift = 226;
					break;
				case 143:
					shift = 250;
					break;
				case 144:
					shift = 194;
					break;
				case 145:
					shift = 86;
					break;
				case 146:
					shift = 95;
					break;
				case 147:
					shift = 85;
					break;
				case 148:
					shift = 83;
					break;
				case 149:
					shift = 141;
					break;
				case 150:
					shift = 170;
					break;
				case 151:
					shift = 138;
					break;
				case 152:
					shift = 225;
					break;
				case 153:
					shift = 23;
					break;
				case 154:
					shift = 139;
					break;
				case 155:
					shift = 56;
					break;
				case 156:
					shift = 11;
					break;
				case 157:
					shift = 71;
					break;
				case 158:
					shift = 211;
					break;
				case 159:
					shift = 38;
					break;
				case 160:
					shift = 130;
					break;
				case 161:
					shift = 181;
					break;
				case 162:
					shift = 46;
					break;
				case 163:
					shift = 105;
					break;
				case 164:
					shift = 90;
					break;
				case 165:
					shift = 249;
					break;
				case 166:
					shift = 12;
					break;
				case 167:
					shift = 78;
					break;
				case 168:
					shift = 221;
					break;
				case 169:
					shift = 244;
					break;
				case 170:
					shift = 248;
					break;
				case 171:
					shift = 108;
					break;
				case 172:
					shift = 14;
					break;
				case 173:
					shift = 75;
					break;
				case 174:
					shift = 32;
					break;
				case 175:
					shift = 131;
					break;
				case 176:
					shift = 188;
					break;
				case 177:
					shift = 160;
					break;
				case 178:
					shift = 152;
					break;
				case 179:
					shift = 4;
					break;
				case 180:
					shift = 40;
					break;
				case 181:
					shift = 2;
					break;
				case 182:
					shift = 191;
					break;
				case 183:
					shift = 133;
					break;
				case 184:
					shift = 186;
					break;
				case 185:
					shift = 116;
					break;
				case 186:
					shift = 60;
					break;
				case 187:
					shift = 196;
					break;
				case 188:
					shift = 238;
					break;
				case 189:
					shift = 93;
					break;
				case 190:
					shift = 43;
					break;
				case 191:
					shift = 192;
					break;
				case 192:
					shift = 176;
					break;
				case 193:
					shift = 57;
					break;
				case 194:
					shift = 84;
					break;
				case 195:
					shift = 122;
					break;
				case 196:
					shift = 190;
					break;
				case 197:
					shift = 99;
					break;
				case 198:
					shift = 143;
					break;
				case 199:
					shift = 68;
					break;
				case 200:
					shift = 126;
					break;
				case 201:
					shift = 174;
					break;
				case 202:
					shift = 97;
					break;
				case 203:
					shift = 103;
					break;
				case 204:
					shift = 175;
					break;
				case 205:
					shift = 251;
					break;
				case 206:
					shift = 31;
					break;
				case 207:
					shift = 88;
					break;
				case 208:
					shift = 109;
					break;
				case 209:
					shift = 241;
					break;
				case 210:
					shift = 223;
					break;
				case 211:
					shift = 208;
					break;
				case 212:
					shift = 106;
					break;
				case 213:
					shift = 157;
					break;
				case 214:
					shift = 36;
					break;
				case 215:
					shift = 114;
					break;
				case 216:
					shift = 17;
					break;
				case 217:
					shift = 132;
					break;
				case 218:
					shift = 243;
					break;
				case 219:
					shift = 37;
					break;
				case 220:
					shift = 227;
					break;
				case 221:
					shift = 29;
					break;
				case 222:
					shift = 137;
					break;
				case 223:
					shift = 149;
					break;
				case 224:
					shift = 159;
					break;
				case 225:
					shift = 209;
					break;
				case 226:
					shift = 63;
					break;
				case 227:
					shift = 48;
					break;
				case 228:
					shift = 123;
					break;
				case 229:
					shift = 35;
					break;
				case 230:
					shift = 134;
					break;
				case 231:
					shift = 117;
					break;
				case 232:
					shift = 54;
					break;
				case 233:
					shift = 62;
					break;
				case 234:
					shift = 246;
					break;
				case 235:
					shift = 154;
					break;
				case 236:
					shift = 7;
					break;
				case 237:
					shift = 58;
					break;
				case 238:
					shift = 232;
					break;
				case 239:
					shift = 66;
					break;
				case 240:
					shift = 18;
					break;
				case 241:
					shift = 120;
					break;
				case 242:
					shift = 169;
					break;
				case 243:
					shift = 127;
					break;
				case 244:
					shift = 164;
					break;
				case 245:
					shift = 107;
					break;
				case 246:
					shift = 228;
					break;
				case 247:
					shift = 49;
					break;
				case 248:
					shift = 125;
					break;
				case 249:
					shift = 183;
					break;
				case 250:
					shift = 245;
					break;
				case 251:
					shift = 224;
					break;
				case 252:
					shift = 10;
					break;
				case 253:
					shift = 231;
					break;
				case 254:
					shift = 55;
					break;
				default:
					shift = 51;
			}
			int evenKey = (seed & 0xff) - shift;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((seed & 0xffff) >>> 8) - shift;
			if (oddKey < 0) {
				oddKey += 256;
			}
			// even and odd positions use separate rolling keys
			for (int i = 0; i < chars.length; i++) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
				} else {
					chars[i] = (char) (chars[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
				}
			}
			cache[hash] = new String(chars).intern();
		}
		return cache[hash];
	}
}

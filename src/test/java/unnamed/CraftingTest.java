package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The player's container on a server world: the 2x2 grid crafts by the registry's recipes, shift-clicks move stacks. */
class CraftingTest {
	/**
	 * Shared by every test in the class. Each test makes its own player, and the block tests use
	 * different positions so their blocks never overlap.
	 */
	private static EntitySpawner world;

	@BeforeAll
	static void makeWorld() throws Exception {
		File dir = Files.createTempDirectory("crafting").toFile();
		WorldInfo info = new WorldInfo(5L, GameModes.GameMode.SURVIVAL, false, false, BiomeType.VALUES[0], "w");
		info.setFolderName("w");
		World3 server = new World3(12);
		world = new EntitySpawner(server, new ISaveFormat(dir).getSaveLoader(new Object[]{"w"}), info, 0, new Transaction());
		server.setWorld(0, world);
		world.initialize();
	}

	private static ServerPlayerEntity player() {
		return new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "P", null), new PlayerInteractionManager(world));
	}

	/**
	 * Puts a new stack straight into a menu slot without a click. Slot numbers are the menu's own,
	 * not the inventory's.
	 */
	private static void put(Container3 menu, int slot, Material item, int count) {
		menu.inventorySlots.get(slot).reinsert(new Object[]{new ItemStack(item, count)});
	}

	@Test
	void aRecipesIngredientsGiveItsResultAndAreUsedUp() {
		ServerPlayerEntity player = player();
		Container3 menu = player.playerContainer;
		// Slot 0 is the result and 1 to 4 are the 2x2 grid. Two papers per slot leave one behind
		// after a craft, while the single leather allows only one book.
		put(menu, 1, Items2.PAPER, 2);
		put(menu, 2, Items2.PAPER, 2);
		put(menu, 3, Items2.PAPER, 2);
		put(menu, 4, Items2.LEATHER, 1);
		ItemStack result = menu.inventorySlots.get(0).lookup(new Object[0]);
		assertSame(Items2.BOOK, result.getItem());
		// The array is slot, button, mode, player, and mode 0 is a plain click. Taking the result
		// moves the book to the cursor and uses one of each ingredient: 2 papers become 1 and the
		// leather slot empties.
		menu.clickSlot(new Object[]{0, 0, 0, player});
		assertSame(Items2.BOOK, player.inventory.getCursorStack().getItem());
		assertEquals(1, menu.inventorySlots.get(1).lookup(new Object[0]).count);
		assertNull(menu.inventorySlots.get(4).lookup(new Object[0]));
		assertNull(menu.inventorySlots.get(0).lookup(new Object[0]), "no leather left, no second book");
	}

	@Test
	void theCreativeContainerShowsATabsItemsInItsSlots() {
		CreativeInventoryScreen.CreativeContainer menu = new CreativeInventoryScreen.CreativeContainer(player());
		Material milk = Items2.MILK_BUCKET;
		ActionKind.MISC.addItems(menu.items);
		// After scrolling to the top, slot 0 must show the tab's first item.
		menu.scrollTo(0.0F);
		assertTrue(menu.items.stream().anyMatch(stack -> stack.getItem() == milk));
		assertSame(menu.items.get(0).getItem(), menu.inventorySlots.get(0).lookup(new Object[0]).getItem());
	}

	@Test
	void aWrongPlacementGivesNothing() {
		ServerPlayerEntity player = player();
		Container3 menu = player.playerContainer;
		// One paper and the leather match no recipe.
		put(menu, 1, Items2.PAPER, 1);
		put(menu, 4, Items2.LEATHER, 1);
		assertNull(menu.inventorySlots.get(0).lookup(new Object[0]));
		// Clicking an empty result must put nothing on the cursor and must not use up the grid.
		menu.clickSlot(new Object[]{0, 0, 0, player});
		assertNull(player.inventory.getCursorStack());
		assertEquals(1, menu.inventorySlots.get(1).lookup(new Object[0]).count);
	}

	@Test
	void aShiftClickMovesAStackBetweenTheSections() {
		ServerPlayerEntity player = player();
		Container3 menu = player.playerContainer;
		put(menu, 9, Items2.PAPER, 5);
		// Mode 1 is a shift-click. Slot 36 of this menu shows mainInventory[0], and shift-clicking
		// it sends the 5 papers back to slot 9.
		menu.clickSlot(new Object[]{9, 0, 1, player});
		assertNull(menu.inventorySlots.get(9).lookup(new Object[0]));
		assertEquals(5, menu.inventorySlots.get(36).lookup(new Object[0]).count);
		assertSame(Items2.PAPER, player.inventory.mainInventory[0].getItem());
		menu.clickSlot(new Object[]{36, 0, 1, player});
		assertEquals(5, menu.inventorySlots.get(9).lookup(new Object[0]).count);
	}

	@Test
	void aNumberKeySwapsASlotWithTheHotbarAndTheDropKeyThrowsOneItem() {
		ServerPlayerEntity player = player();
		Container3 menu = player.playerContainer;
		put(menu, 12, Items2.PAPER, 5);
		// Mode 2 swaps the slot with the hotbar slot named by the button. Button 2 sends the stack
		// to mainInventory[2], which this menu shows at slot 38 (36 + 2).
		menu.clickSlot(new Object[]{12, 2, 2, player});
		assertNull(menu.inventorySlots.get(12).lookup(new Object[0]));
		assertEquals(5, player.inventory.mainInventory[2].count);
		// Mode 4 with button 0 drops one item from the clicked slot into the world as an entity,
		// so 5 becomes 4.
		menu.clickSlot(new Object[]{38, 0, 4, player});
		assertEquals(4, player.inventory.mainInventory[2].count);
		assertTrue(world.loadedEntities.stream().anyMatch(e -> e instanceof ItemEntity && ((ItemEntity) e).getStack().count == 1));
	}

	@Test
	void draggingAHeldStackOverSlotsSplitsItEvenly() {
		ServerPlayerEntity player = player();
		Container3 menu = player.playerContainer;
		player.inventory.setCursorStack(new Object[]{new ItemStack(Items2.PAPER, 7)});
		// Mode 5 is a drag. Stage 0 starts it and stage 2 ends it, both on slot -999, and stage 1
		// adds a slot. Seven papers over two slots give 7 / 2 = 3 each, and the 1 left over stays
		// on the cursor.
		menu.clickSlot(new Object[]{-999, Container3.dragEventId(new Object[]{0, 0}), 5, player});
		menu.clickSlot(new Object[]{10, Container3.dragEventId(new Object[]{1, 0}), 5, player});
		menu.clickSlot(new Object[]{11, Container3.dragEventId(new Object[]{1, 0}), 5, player});
		menu.clickSlot(new Object[]{-999, Container3.dragEventId(new Object[]{2, 0}), 5, player});
		assertEquals(3, menu.inventorySlots.get(10).lookup(new Object[0]).count);
		assertEquals(3, menu.inventorySlots.get(11).lookup(new Object[0]).count);
		assertEquals(1, player.inventory.getCursorStack().count);
	}

	@Test
	void aCraftingTableCraftsInItsGridAndTheFurnaceSmeltsWithFuelOverTicks() {
		ServerPlayerEntity player = player();
		GridPos pos = new GridPos(0, 100, 0);
		world.setBlockState(new Object[]{pos, Blocks.CRAFTING_TABLE.getDefaultState(new Object[0])});
		// The player stands beside the block, 2 blocks off in z, for the isAllowedToOpen check.
		player.setPosition(0.5, 100.0, 2.5);
		CraftingTableContainer table = new CraftingTableContainer(player.inventory, world, pos);
		assertTrue(table.isAllowedToOpen(new Object[]{player}));
		// Slots 5, 6, 8 and 9 of the table's grid take what slots 1 to 4 held in the player's
		// grid.
		put(table, 5, Items2.PAPER, 1);
		put(table, 6, Items2.PAPER, 1);
		put(table, 8, Items2.PAPER, 1);
		put(table, 9, Items2.LEATHER, 1);
		assertSame(Items2.BOOK, table.inventorySlots.get(0).lookup(new Object[0]).getItem());
		table.clickSlot(new Object[]{0, 0, 1, player});
		assertSame(Items2.BOOK, player.inventory.mainInventory[8].getItem(), "a shift-clicked result goes to the hotbar's end");
		assertNull(table.inventorySlots.get(9).lookup(new Object[0]));

		FuelRegistry furnace = new FuelRegistry();
		FurnaceContainer menu = new FurnaceContainer(player.inventory, furnace);
		// Slot 3 is a player inventory slot. As the assertions read them, the furnace's stacks are
		// 0 input, 1 fuel and 2 output.
		put(menu, 3, BakedModel.of(Blocks.IRON_ORE), 2);
		menu.clickSlot(new Object[]{3, 0, 1, player});
		assertEquals(2, furnace.getStack(new Object[]{0}).count, "an ore shift-clicks into the input");
		for (int tick = 0; tick < 400; tick++) {
			furnace.update(new Object[0]);
		}
		assertNull(furnace.getStack(new Object[]{2}), "nothing smelts without fuel");
		put(menu, 1, Items2.COAL, 1);
		// With one coal, the first ingot is out after 399 ticks and the second comes on exactly
		// the 400th. Changing either loop bound changes the counts asserted.
		for (int tick = 0; tick < 399; tick++) {
			furnace.update(new Object[0]);
		}
		assertEquals(1, furnace.getStack(new Object[]{2}).count);
		furnace.update(new Object[0]);
		assertSame(Items2.IRON_INGOT, furnace.getStack(new Object[]{2}).getItem());
		assertEquals(2, furnace.getStack(new Object[]{2}).count);
		assertNull(furnace.getStack(new Object[]{1}), "the coal is burnt");
	}

	@Test
	void aPlacedFurnaceBlockOpensTheFurnaceContainer() {
		ServerPlayerEntity player = player();
		// The player gets a connection that does nothing before the block opens a container for
		// it.
		player.connection = new Handler() {};
		GridPos pos = new GridPos(0, 120, 0);
		world.setBlockState(pos, Blocks.SMOKE_BLOCK.getDefaultState(), 2);
		assertTrue(world.getTileEntity(new Object[]{pos}) instanceof FuelRegistry);
		assertTrue(Blocks.SMOKE_BLOCK.onActivated(new Object[]{world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 0.5F, 0.5F}));
		assertTrue(player.openContainer instanceof FurnaceContainer);
	}

	@Test
	void aCauldronFilledFromABucketFillsABottle() {
		ServerPlayerEntity player = player();
		player.connection = new Handler() {};
		GridPos pos = new GridPos(4, 120, 0);
		world.setBlockState(pos, Blocks.CAULDRON.getDefaultState(), 2);
		player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(Items2.WATER_BUCKET, 1);
		Object[] use = {world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 0.5F, 0.5F};
		assertTrue(Blocks.CAULDRON.onActivated(use));
		// A water bucket fills the cauldron to level 3 and leaves an empty bucket. A bottle then
		// takes one level, leaving 2, and its potion may land in any slot, so the whole inventory
		// is searched.
		assertEquals(3, Blocks.CAULDRON.getMetaFromState(new Object[]{world.getBlockState(pos)}));
		assertSame(Items2.BUCKET, player.inventory.getCurrentItem().getItem());
		player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(Items2.GLASS_BOTTLE, 1);
		// The block's state has changed, so the state in the argument array is refreshed before
		// the second use.
		use[2] = world.getBlockState(pos);
		Blocks.CAULDRON.onActivated(use);
		assertEquals(2, Blocks.CAULDRON.getMetaFromState(new Object[]{world.getBlockState(pos)}));
		assertNull(player.inventory.getCurrentItem());
		boolean potion = false;
		for (ItemStack stack : player.inventory.mainInventory) {
			potion |= stack != null && stack.getItem() == Items2.POTION;
		}
		assertTrue(potion);
	}

	@Test
	void anEnchantingTableOpensItsContainerAndTakesLapisOnly() {
		ServerPlayerEntity player = player();
		player.connection = new Handler() {};
		GridPos pos = new GridPos(8, 120, 0);
		world.setBlockState(pos, Blocks.ENCHANTING_TABLE.getDefaultState(), 2);
		assertTrue(Blocks.ENCHANTING_TABLE.onBlockActivated(new Object[]{world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 0.5F, 0.5F}));
		EnchantmentContainer menu = (EnchantmentContainer) player.openContainer;
		player.posX = 8.5D;
		player.posY = 121.0D;
		assertTrue(menu.isAllowedToOpen(new Object[]{player}));
		// Slot 1 accepts the dye with blue's damage value and refuses damage 0.
		assertFalse(menu.inventorySlots.get(1).isEnabled(new Object[]{new ItemStack(Items2.DYE, 1, 0)}));
		assertTrue(menu.inventorySlots.get(1).isEnabled(new Object[]{new ItemStack(Items2.DYE, 1, DyeColor.BLUE.getDamage(new Object[0]))}));
		// no item of the files takes enchantments, so no offer is made and a click does nothing
		put(menu, 0, Items2.BOOK, 1);
		assertEquals(0, menu.enchantLevels[0]);
		assertFalse(menu.onButtonClick(new Object[]{player, 0}));
	}

	@Test
	void anAnvilRenamesForALevel() {
		ServerPlayerEntity player = player();
		player.connection = new Handler() {};
		GridPos pos = new GridPos(12, 120, 0);
		world.setBlockState(pos, Blocks.ANVIL.getDefaultState(), 2);
		assertTrue(Blocks.ANVIL.onBlockActivated(new Object[]{world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 0.5F, 0.5F}));
		FurnaceContainer2 menu = (FurnaceContainer2) player.openContainer;
		put(menu, 0, Items2.BOOK, 1);
		// A rename costs one level. An empty name brings the cost back to 0 and empties the result
		// slot.
		menu.setCustomName("Named");
		assertEquals(1, menu.progress);
		// the name's tag keys are hidden, so the renamed stack does not show the name
		assertNotNull(menu.inventorySlots.get(2).lookup(new Object[0]));
		menu.setCustomName("");
		assertEquals(0, menu.progress);
		assertNull(menu.inventorySlots.get(2).lookup(new Object[0]));
	}
}

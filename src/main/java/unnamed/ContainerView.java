package unnamed;

/**
 * A plain screen over a container whose screen no file holds (crafting table, furnace): a grey panel with a
 * dark square under each slot. create makes the client's screen for a window the server opened.
 */
public class ContainerView extends SlotDragPanel {
	// the window kinds the server names in its open-window packet (our own words)
	public static final String GRID = "grid";
	public static final String SMELTER = "smelter";
	public static final String BOX = "box";
	public static final String ENCHANT = "enchant";
	public static final String ANVIL = "anvil";

	public ContainerView(Container3 menu) {
		super(menu);
	}

	@Override
	protected void drawBackgroundLayer(Object[] args) {
		// The colour is opaque ARGB, covering the panel's whole slotWidth by slotHeight area.
		drawRect(this.offsetX, this.offsetY, this.offsetX + this.slotWidth, this.offsetY + this.slotHeight, 0xFFC6C6C6);
		for (SlotBinding slot : this.menu.inventorySlots) {
			// Each square starts one pixel above and left of the slot's position and ends 17
			// pixels past it, so it is 18 pixels wide.
			drawRect(this.offsetX + slot.xPos - 1, this.offsetY + slot.yPos - 1, this.offsetX + slot.xPos + 17, this.offsetY + slot.yPos + 17, 0xFF8B8B8B);
		}
	}

	/** packet, game: the client's screen for the window the packet opens, over a local inventory of its size. */
	public static SlotDragPanel create(Object[] args) {
		OpenWindowPacket packet = (OpenWindowPacket) args[0];
		GameContext game = (GameContext) args[1];
		ClientPlayer player = game.player;
		String kind = packet.getGuiId();
		ItemStorage storage = new ItemStorage(kind, packet.getTitle(), packet.getSlotCount());
		SlotDragPanel screen;
		// An entity id of -1 means the window belongs to no entity.
		Entity5 entity = packet.getEntityId() == -1 ? null : game.world.getEntityById(new Object[]{packet.getEntityId()});
		// An entity found by id decides the screen before the kind is looked at.
		if (entity instanceof CreatureEntity) {
			screen = new TitleOverlay(player.inventory, storage, (CreatureEntity) entity);
		} else if (GRID.equals(kind)) {
			// The grid, enchant and anvil windows are built over the block the player's hit result
			// points at, not over the local storage.
			screen = new ContainerView(new CraftingTableContainer(player.inventory, game.world, game.hitResult.getBlockPos()));
		} else if (ENCHANT.equals(kind)) {
			screen = new ContainerView(new EnchantmentContainer(player.inventory, game.world, game.hitResult.getBlockPos()));
		} else if (ANVIL.equals(kind)) {
			screen = new ContainerView(new FurnaceContainer2(player.inventory, game.world, game.hitResult.getBlockPos(), player));
		} else if (SMELTER.equals(kind)) {
			screen = new ContainerView(new FurnaceContainer(player.inventory, storage));
		} else {
			// Any other kind, including the box, falls back to an ImageScreen over the local
			// storage.
			screen = new ImageScreen(player.inventory, storage);
		}
		// The server's window id is copied so the clicks sent back name the same window.
		screen.menu.windowId = packet.getWindowId();
		return screen;
	}
}

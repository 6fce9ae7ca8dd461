package unnamed;

// What kind of thing a block or item is, for the inventory tabs.
public enum ActionKind {
	BUILDING,
	DECORATION,
	FENCE,
	REDSTONE,
	TRANSPORT,
	MISC,
	FOOD,
	TOOLS,
	COMBAT,
	MATERIALS,
	// the creative screen's search and survival inventory tabs: no item lists them
	SEARCH,
	INVENTORY;

	// the creative screen's tabs, six a row: the index is the place
	public static final ActionKind[] tabs = values();
	public static final ActionKind defaultTab = BUILDING;
	public static final ActionKind searchTab = SEARCH;
	public static final ActionKind inventoryTab = INVENTORY;

	// the building tab under the names some blocks use
	public static final ActionKind BLOCKS = BUILDING;
	public static final ActionKind BLOCK_KIND = BUILDING;
	public static final ActionKind GENERAL = BUILDING;
	public static final ActionKind HONEY = DECORATION;
	public static final ActionKind DECORATIONS = DECORATION;
	public static final ActionKind standard = BUILDING;

	public int getIndex(Object... args) {
		return ordinal();
	}

	public int getColumn(Object... args) {
		// This is the column within a row of six. For example, SEARCH at index 10 sits in column 4
		// of the second row.
		return ordinal() % 6;
	}

	public boolean isTopRow(Object... args) {
		return ordinal() < 6;
	}

	// the tab's title is hidden: it stays empty
	public String getTitle(Object... args) {
		return "";
	}

	public boolean drawsTitle(Object... args) {
		return true;
	}

	public boolean showsScrollbar(Object... args) {
		// Only the survival inventory tab has no scrollbar.
		return this != INVENTORY;
	}

	public String getBackgroundName(Object... args) {
		return "";
	}

	public boolean hasEnchantmentType(Object... args) {
		return false;
	}

	// {list}: adds a stack of each registered item of this kind
	public void addItems(Object... args) {
		java.util.List<ItemStack> items = (java.util.List<ItemStack>) args[0];
		// Ids are walked from 0 up to the first with no item, so any item past a gap is never
		// listed.
		for (int id = 0; Material.fromId(id) != null; id++) {
			Material item = Material.fromId(id);
			if (item.getCreativeTab() == this) {
				items.add(new ItemStack(item));
			}
		}
	}

	// the first item of the tab, or none
	public ItemStack getIconStack(Object... args) {
		java.util.List<ItemStack> items = new java.util.ArrayList<ItemStack>();
		this.addItems(items);
		// The whole list is rebuilt on every call, just to take its first stack.
		return items.isEmpty() ? null : items.get(0);
	}
}

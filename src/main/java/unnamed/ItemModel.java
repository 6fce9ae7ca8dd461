package unnamed;

// How rare an item is; the colour its name is shown in.
public enum ItemModel {
	/**
	 * COMMON is the only constant, so every item name is shown in white.
	 */
	COMMON(ChatColor.WHITE);

	public final ChatColor rarityColor;

	ItemModel(ChatColor rarityColor) {
		this.rarityColor = rarityColor;
	}
}

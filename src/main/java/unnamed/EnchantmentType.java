package unnamed;

// Which items an enchantment may go on.
public enum EnchantmentType {
	BREAKABLE,
	WEAPON;

	public boolean canApply(Material item) {
		return item != null && item.getDurability() > 0;
	}
}

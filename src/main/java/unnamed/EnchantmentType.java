package unnamed;

// Which items an enchantment may go on.
public enum EnchantmentType {
	BREAKABLE,
	WEAPON,
	ARMOR_HEAD,
	ARMOR_TORSO,
	DIGGER,
	FISHING_ROD;

	public boolean canApply(Material item) {
		if (this == ARMOR_HEAD || this == ARMOR_TORSO) {
			// head and chest armour: the armour types 0 and 1
			return item instanceof ItemArmor && ((ItemArmor) item).armorType == this.ordinal() - ARMOR_HEAD.ordinal();
		}
		if (this == FISHING_ROD) {
			return item == Items2.FISHING_ROD;
		}
		if (this == WEAPON) {
			// the combat items
			return item instanceof WalkingCreature;
		}
		if (this == DIGGER) {
			return item instanceof ToolRule;
		}
		return item != null && item.getDurability() > 0;
	}
}

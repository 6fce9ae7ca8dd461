package unnamed;

// A piece of armour: the slot it is worn in (0 head, 1 chest, 2 legs, 3 feet) and the damage it takes off.
public class ItemArmor extends ArmorItem {
	/**
	 * The slot and armorType always hold the same number.
	 */
	public final int armorSlot;
	// the empty armour slots' icon names, by armour type: not in the files
	public static final String[] TYPE_NAMES = new String[4];
	public final int armorType;
	public final int damageReduceAmount;

	// what the armour is made of (no file makes a piece of armour, so none is named yet)
	public enum ArmorMaterial {
		/**
		 * The only material.
		 */
		LEATHER;

		// its name in a texture's file name
		public String getName(Object[] args) {
			return this.name().toLowerCase();
		}
	}

	/**
	 * Never assigned in this class, so getArmorMaterial always returns null.
	 */
	private ArmorMaterial material;

	public ArmorMaterial getArmorMaterial(Object[] args) {
		return this.material;
	}

	// stack: whether it was dyed; no file dyes armour, so no stack keeps a colour
	public boolean hasColor(Object[] args) {
		// Always false; removeColor does nothing.
		return false;
	}

	public void removeColor(Object[] args) {
	}

	public ItemArmor(int armorSlot, int damageReduceAmount) {
		this.armorSlot = armorSlot;
		this.armorType = armorSlot;
		this.damageReduceAmount = damageReduceAmount;
	}
}

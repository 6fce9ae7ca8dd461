package unnamed;

// A piece of armour: the slot it is worn in (0 head, 1 chest, 2 legs, 3 feet) and the damage it takes off.
public class ItemArmor extends ArmorItem {
	public final int armorSlot;
	// the empty armour slots' icon names, by armour type: not in the files
	public static final String[] TYPE_NAMES = new String[4];
	public final int armorType;
	public final int damageReduceAmount;

	public ItemArmor(int armorSlot, int damageReduceAmount) {
		this.armorSlot = armorSlot;
		this.armorType = armorSlot;
		this.damageReduceAmount = damageReduceAmount;
	}
}

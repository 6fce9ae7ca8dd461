package unnamed;

// Reads the enchantments stored on an item stack.
public class EnchantmentHelper {
	public static int getEnchantmentLevel(int id, ItemStack stack) {
		NBTTagList list = stack == null ? null : stack.getEnchantmentList();
		if (list == null) {
			return 0;
		}
		for (int i = 0; i < list.size(); ++i) {
			if (list.get(i).getShort("id") == id) {
				return list.get(i).getShort("lvl");
			}
		}
		return 0;
	}

	public static float getDamageBonus(ItemStack stack, ModifierOp kind) {
		NBTTagList list = stack == null ? null : stack.getEnchantmentList();
		float bonus = 0.0F;
		for (int i = 0; list != null && i < list.size(); ++i) {
			Enchantment enchantment = Enchantment.getById(list.get(i).getShort("id"));
			if (enchantment != null) {
				bonus += enchantment.getDamageBonus(list.get(i).getShort("lvl"), kind);
			}
		}
		return bonus;
	}
}

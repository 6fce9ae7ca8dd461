package unnamed;

// The enchanted book (no file holds its item): the enchanting table turns a book into one and puts the chosen
// enchantments on it as on any enchanted stack.
public class EnchantedBookItem extends Material {
	// {stack}: the enchantments it keeps
	public java.util.List<Integer> getStoredEnchantments(Object[] args) {
		// Only the ids are returned, in the stack's list order; the levels are dropped. The list
		// is a new one.
		return new java.util.ArrayList<Integer>(EnchantmentHelper.getEnchantments(args[0]).keySet());
	}

	// stack, chosen enchantment and level
	public void onEnchant(Object[] args) {
		// The holder's index is the level.
		IndexedHolder chosen = (IndexedHolder) args[1];
		((ItemStack) args[0]).addEnchantment(chosen.holder, chosen.index);
	}
}

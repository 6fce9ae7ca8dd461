package unnamed;

import java.util.ArrayList;
import java.util.List;

// A recipe whose ingredients may lie anywhere in the grid: each stack in the grid takes one ingredient of its item.
public class ShapelessRecipe implements WorldAccess {
	private final ItemStack result;
	private final List<ItemStack> ingredients;

	public ShapelessRecipe(ItemStack result, List<ItemStack> ingredients) {
		this.result = result;
		this.ingredients = ingredients;
	}

	@Override
	public boolean hasEntries(Object[] args) {
		Grid grid = (Grid) args[0];
		// This is a copy, so matching removes ingredients from it and the recipe's own list stays
		// whole.
		List<ItemStack> left = new ArrayList<ItemStack>(this.ingredients);
		for (int index = 0; index < grid.size(new Object[0]); ++index) {
			ItemStack stack = grid.get(new Object[]{index});
			if (stack == null) {
				continue;
			}
			ItemStack found = null;
			for (ItemStack ingredient : left) {
				// 32767 accepts any damage value
				if (stack.getItem(new Object[0]) == ingredient.getItem(new Object[0]) && (ingredient.getRawDamage(new Object[0]) == 32767 || stack.getRawDamage(new Object[0]) == ingredient.getRawDamage(new Object[0]))) {
					found = ingredient;
					break;
				}
			}
			// A stack that matches no remaining ingredient fails the recipe, so an extra item in
			// the grid fails it.
			if (found == null) {
				return false;
			}
			// One match is used up for each stack, so a repeated ingredient needs a stack of its
			// own.
			left.remove(found);
		}
		// Every ingredient must be used; for example, two ingredients with one stack in the grid
		// fail.
		return left.isEmpty();
	}

	@Override
	public ItemStack getPrimary(Object[] args) {
		// This is a copy, so a caller can change it without changing the recipe.
		return this.result.copy(new Object[0]);
	}

	@Override
	public int count(Object[] args) {
		return this.ingredients.size();
	}

	@Override
	public ItemStack getSecondary(Object[] args) {
		// This is the result itself, not a copy.
		return this.result;
	}

	@Override
	public ItemStack[] getAllOptions(Object[] args) {
		Grid grid = (Grid) args[0];
		// There is one empty (null) place for each grid slot.
		return new ItemStack[grid.size(new Object[0])];
	}
}

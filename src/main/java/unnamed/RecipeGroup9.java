package unnamed;

// A special recipe the registry holds; its rule is not in the files, so it matches no grid.
public class RecipeGroup9 implements WorldAccess {
	public boolean hasEntries(Object[] args) {
		return false;
	}

	public ItemStack getPrimary(Object[] args) {
		return null;
	}

	public int count(Object[] args) {
		return 0;
	}

	public ItemStack getSecondary(Object[] args) {
		return null;
	}

	public ItemStack[] getAllOptions(Object[] args) {
		// args[0] must be a Grid; the array has its size and holds only nulls.
		return new ItemStack[((Grid) args[0]).size(new Object[0])];
	}
}

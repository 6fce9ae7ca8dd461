package unnamed;

// A recipe set that the registry asks to register itself; its recipes are not in the files, so it adds none.
public class RecipeGroup6 {
	/**
	 * Reads none of its arguments, so null or any array is accepted.
	 */
	public void register(Object[] args) {
	}
}

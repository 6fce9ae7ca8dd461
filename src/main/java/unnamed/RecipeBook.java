package unnamed;

import java.util.ArrayList;
import java.util.List;

// The recipes unlocked for one player, by id.
public class RecipeBook {
	private final List<Integer> recipes = new ArrayList<Integer>();
	private Player2 owner;

	// Ties the book to the player it is sent to.
	public void apply(Object[] args) {
		this.owner = (Player2) args[0];
	}

	public Player2 getOwner(Object... args) {
		return this.owner;
	}

	public void unlock(Object[] args) {
		Integer id = (Integer) args[0];
		// A duplicate is ignored, and the order of unlocking is kept.
		if (!this.recipes.contains(id)) {
			this.recipes.add(id);
		}
	}

	public List<Integer> getRecipes(Object[] args) {
		// The live list, not a copy.
		return this.recipes;
	}
}

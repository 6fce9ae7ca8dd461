package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/** While on, keeps each player's model as last posed (SleevedBipedModel), for other drawing to read. */
@ModuleInfo(name = "Player models", description = "Keeps the players' posed models", category = Category.RENDER)
public final class RenderRegistry extends Module {
	/**
	 * Weak keys: a player's entry goes once nothing else holds that player.
	 */
	private final Map<Player2, SleevedBipedModel> playerModels = new WeakHashMap<>();

	public Map<Player2, SleevedBipedModel> getPlayerModels(Object[] args) {
		// The live map, not a copy; WeakHashMap is not synchronized.
		return this.playerModels;
	}
}

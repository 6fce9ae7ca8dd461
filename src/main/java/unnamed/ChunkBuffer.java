package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

// The players a held map item is shown to, each with the stack they see it in.
public class ChunkBuffer {
	/**
	 * Kept in the order added. Adding the same player again replaces the stack but keeps the
	 * player's place.
	 */
	private final Map<Entity2, ItemStack> viewers = new LinkedHashMap<Entity2, ItemStack>();

	// args: {player, stack}
	public void add(Object[] args) {
		this.viewers.put((Entity2) args[0], (ItemStack) args[1]);
	}
}

package unnamed;

import java.util.HashMap;
import java.util.Map;

// An item whose stacks show data of their own (a map): the players each one is shown to, by the stack's damage.
public class ItemRegistry extends Material {
	/**
	 * One viewer set per damage value, shared by every stack with that damage.
	 */
	private final Map<Integer, ChunkBuffer> viewersById = new HashMap<Integer, ChunkBuffer>();

	public ItemRegistry(MapColor color) {
		super(color);
	}

	// {stack, world}: the viewers of the data this stack shows
	public ChunkBuffer createChunkBuffer(Object[] args) {
		ItemStack stack = (ItemStack) args[0];
		// Two stacks with equal damage, for example both 3, get the same viewer set.
		Integer id = Integer.valueOf(stack.getRawDamage());
		ChunkBuffer viewers = this.viewersById.get(id);
		// Made on the first request and kept; nothing here ever removes it.
		if (viewers == null) {
			viewers = new ChunkBuffer();
			this.viewersById.put(id, viewers);
		}
		return viewers;
	}

	// {stack, world, player}: the packet bringing the player's view up to date; no contents are kept yet, so none
	public Streamable createUpdate(Object[] args) {
		// Always null, whatever the args.
		return null;
	}
}

package unnamed;

import com.google.common.base.Predicate;
import java.util.HashMap;
import java.util.Map;

// Matches a block state: its block, and each property named with a predicate on its value.
public class BlockMatcher {
	private final Block block;
	private final Map<Property, Predicate> checks = new HashMap<Property, Predicate>();

	private BlockMatcher(Block block) {
		this.block = block;
	}

	// args: the block
	public static BlockMatcher of(Object[] args) {
		return new BlockMatcher((Block) args[0]);
	}

	// args: a property, a predicate its value must meet
	public BlockMatcher with(Object[] args) {
		// One predicate per property: a second with for the same property replaces the first.
		this.checks.put((Property) args[0], (Predicate) args[1]);
		return this;
	}

	// args: a block state
	public boolean matches(Object[] args) {
		OptionSource state = (OptionSource) args[0];
		// A null state or a state of another block never matches, even with no checks.
		if (state == null || state.getBlock(new Object[0]) != this.block) {
			return false;
		}
		// With no checks, every state of the block matches.
		for (Map.Entry<Property, Predicate> check : this.checks.entrySet()) {
			if (!check.getValue().apply(state.getValue(new Object[] {check.getKey()}))) {
				return false;
			}
		}
		return true;
	}
}

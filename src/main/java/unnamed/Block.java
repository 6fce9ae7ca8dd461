package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// A kind of block; every block is numbered in the order it is created, and a named one can be found by name.
public class Block {
	private static final List<Block> REGISTRY = new ArrayList<Block>();
	private static final Map<String, Block> BY_NAME = new HashMap<String, Block>();
	private String name;
	// A block without properties has this one state.
	private final BlockState defaultState = new BlockState() {
		public Block getBounds() {
			return Block.this;
		}
	};

	public Block() {
		REGISTRY.add(this);
	}

	public Block(String name) {
		this();
		this.name = name;
		BY_NAME.put(name, this);
	}

	// The block registered under the name, or null when there is none.
	public static Block getByName(String name) {
		return BY_NAME.get(name);
	}

	// The name shown in tooltips: the block's name as a translation key.
	public String getDisplayName() {
		return I18n.format(this.name);
	}

	public BlockState getDefaultState(Object[] args) {
		return this.defaultState;
	}

	// The block's number, or -1 for null.
	public static int getBlockIndex(Block block) {
		return REGISTRY.indexOf(block);
	}

	// Metadata of a state; a block without properties has only metadata 0.
	public int getStateHash(OptionSource state) {
		return 0;
	}

	public int getBlockHash() {
		return this.hashCode();
	}
}

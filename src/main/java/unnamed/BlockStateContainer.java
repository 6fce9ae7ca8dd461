package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// All the states of one block: every combination of its properties' values, in a fixed order.
public class BlockStateContainer {
	private final Block block;
	private final List<Property> properties;
	private final List<State> states;
	private final Map<List<Comparable>, State> byValues = new HashMap<List<Comparable>, State>();

	public BlockStateContainer(Block block, Property... properties) {
		this.block = block;
		this.properties = ImmutableList.copyOf(properties);
		// The cross product is built one property at a time, starting from one empty list, so a
		// block with no properties has exactly one state. Later properties vary fastest: A {a1,a2}
		// and B {b1,b2,b3} give six states, with index 3 being (a2,b1).
		List<List<Comparable>> combinations = new ArrayList<List<Comparable>>();
		combinations.add(new ArrayList<Comparable>());
		for (Property property : properties) {
			List<List<Comparable>> next = new ArrayList<List<Comparable>>();
			for (List<Comparable> head : combinations) {
				for (Object value : property.getPossibleValues(new Object[0])) {
					List<Comparable> values = new ArrayList<Comparable>(head);
					values.add((Comparable) value);
					next.add(values);
				}
			}
			combinations = next;
		}
		List<State> all = new ArrayList<State>();
		for (List<Comparable> values : combinations) {
			// The index is the state's place in this order, so it holds only while the properties
			// and their value orders stay the same.
			State state = new State(all.size(), values);
			all.add(state);
			// If a property lists a value twice, equal value lists occur and the later state
			// replaces the earlier one in this map.
			this.byValues.put(values, state);
		}
		this.states = ImmutableList.copyOf(all);
	}

	public BlockState2 getBaseState(Object[] args) {
		// State 0 takes every property's first value.
		return this.states.get(0);
	}

	public List<? extends BlockState2> getValidStates(Object[] args) {
		return this.states;
	}

	public Collection<Property> getProperties(Object[] args) {
		return this.properties;
	}

	public Block getBlock(Object[] args) {
		return this.block;
	}

	// One state: its block, its values in property order, and its place in the block's list of states.
	public class State implements BlockState2, MeshRenderable {
		private final int index;
		private final List<Comparable> values;

		private State(int index, List<Comparable> values) {
			this.index = index;
			this.values = ImmutableList.copyOf(values);
		}

		public int getIndex() {
			return this.index;
		}

		public Block3 getBlock() {
			// Throws ClassCastException if the block is not a Block3.
			return (Block3) BlockStateContainer.this.block;
		}

		public Block3 getBlock(Object[] args) {
			return this.getBlock();
		}

		public Comparable getSortKey(Object[] args) {
			// Properties are matched with equals; an unknown one throws instead of returning null.
			int slot = BlockStateContainer.this.properties.indexOf(args[0]);
			if (slot < 0) {
				throw new IllegalArgumentException(BlockStateContainer.this.block + " has no property " + args[0]);
			}
			return this.values.get(slot);
		}

		public Comparable getValue(Object[] args) {
			return this.getSortKey(args);
		}

		public BlockState2 withOffset(Object[] args) {
			int slot = BlockStateContainer.this.properties.indexOf(args[0]);
			if (slot < 0) {
				throw new IllegalArgumentException(BlockStateContainer.this.block + " has no property " + args[0]);
			}
			List<Comparable> changed = new ArrayList<Comparable>(this.values);
			changed.set(slot, (Comparable) args[1]);
			// The map holds one state per value list, so equal values return the same instance. A
			// value outside the property's possible values finds nothing and throws.
			State state = BlockStateContainer.this.byValues.get(changed);
			if (state == null) {
				throw new IllegalArgumentException(BlockStateContainer.this.block + " takes no " + args[1] + " for " + args[0]);
			}
			return state;
		}

		public BlockState2 withProperty(Object[] args) {
			return this.withOffset(args);
		}

		public BlockState2 with(Object[] args) {
			return this.withOffset(args);
		}

		// The block's id, for the vertex data.
		public int getPackedX() {
			return Block.getIdFromBlock(BlockStateContainer.this.block);
		}

		// The state's metadata, for the vertex data.
		public int getPackedY() {
			return BlockStateContainer.this.block.getMetaFromState(new Object[] {this});
		}

		public String toString() {
			StringBuilder text = new StringBuilder(String.valueOf(Block.getNameFromBlock(BlockStateContainer.this.block)));
			// For example, "<name>[variant=granite]"; a block without properties shows only its
			// name.
			if (!this.values.isEmpty()) {
				text.append('[');
				for (int i = 0; i < this.values.size(); i++) {
					Property property = BlockStateContainer.this.properties.get(i);
					text.append(i > 0 ? "," : "").append(property.getName(new Object[0])).append('=').append(property.getValueString(new Object[] {this.values.get(i)}));
				}
				text.append(']');
			}
			return text.toString();
		}
	}
}

package unnamed;

// A state of a block: the block itself plus the values of its properties.
public interface OptionSource {
	Block3 getBlock();

	Block3 getBlock(Object[] args);

	// The value of the property args[0].
	Comparable getSortKey(Object[] args);

	Comparable getValue(Object[] args);

	/**
	 * get and getValue are the same lookup, as are withOption and withProperty.
	 */
	default Comparable get(Object[] args) {
		return this.getValue(args);
	}

	// The state of the same block with the property args[0] set to args[1].
	BlockState2 withOffset(Object[] args);

	BlockState2 withProperty(Object[] args);

	BlockState2 with(Object[] args);

	default BlockState2 withOption(Object[] args) {
		return this.withProperty(args);
	}

	// Each property of the state's block with its value here, in the block's order.
	default java.util.Map<Property, Comparable> getProperties(Object[] args) {
		java.util.Map<Property, Comparable> values = new java.util.LinkedHashMap<Property, Comparable>();
		// The map keeps the order of the block's own properties, since a LinkedHashMap keeps
		// insertion order.
		for (Property property : this.getBlock().getBlockState(new Object[0]).getProperties(new Object[0])) {
			values.put(property, this.getValue(new Object[] {property}));
		}
		return values;
	}
}

package unnamed;

// Two wood slabs of one kind made into a whole block (a slab item used on a slab of its kind, StairStackRule).
public class DoubleWoodSlab extends WoodTypeBlockRule {
	@Override
	public boolean isDouble(Object[] args) {
		// Always double: the two slabs fill the block.
		return true;
	}
}

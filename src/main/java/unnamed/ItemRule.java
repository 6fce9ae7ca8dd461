package unnamed;

// A material that nothing stops at: replaceable, letting light and movement through.
public class ItemRule extends Rule {
	public ItemRule(MapColor color) {
		super(color);
		this.setNeedsSpace(new Object[0]);
	}

	@Override
	public boolean allowsAll(Object[] args) {
		// All three tests answer false, whatever the args.
		return false;
	}

	@Override
	public boolean isAllowed(Object[] args) {
		return false;
	}

	@Override
	public boolean isValid(Object[] args) {
		return false;
	}
}

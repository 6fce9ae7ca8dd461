package unnamed;

// An attribute with a description under which saved entities name it.
public class NamedSetting extends WeightedElement {
	private String description;

	public NamedSetting(Setting parent, String name, double defaultValue) {
		super(parent, name, defaultValue);
	}

	public String getName(Object... args) {
		// The description, which is null until withDescription is called; it is not the name given
		// to the constructor.
		return this.description;
	}

	public NamedSetting withDescription(Object... args) {
		this.description = (String) args[0];
		return this;
	}

	// the value as given; a ranged attribute clamps it
	@Override
	public double getScale(Object[] args) {
		// args[0] must be a Double.
		return ((Double) args[0]).doubleValue();
	}
}

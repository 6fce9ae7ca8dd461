package unnamed;

// An attribute whose value is kept between a least and a greatest value.
public class RangedAttribute extends WeightedElement {
	private final double minimumValue;
	private final double maximumValue;
	private String description;

	public RangedAttribute(Setting parent, String name, double defaultValue, double minimumValue, double maximumValue) {
		super(parent, name, defaultValue);
		this.minimumValue = minimumValue;
		this.maximumValue = maximumValue;
		// A default outside the range throws, e.g. minimum 0, maximum 1 and default 2.
		if (minimumValue > maximumValue || defaultValue < minimumValue || defaultValue > maximumValue) {
			throw new IllegalArgumentException("default value out of range");
		}
	}

	// sets the text that describes it
	public RangedAttribute create(Object[] args) {
		// Returns itself so calls can be chained.
		this.description = (String) args[0];
		return this;
	}

	// the given value held within the range
	@Override
	public double getScale(Object[] args) {
		double value = ((Number) args[0]).doubleValue();
		// Range 0 to 20: 25 gives 20 and -3 gives 0. NaN passes through unchanged.
		return Math.max(this.minimumValue, Math.min(this.maximumValue, value));
	}
}

package unnamed;

// An attribute whose value is kept between a minimum and a maximum.
public class RangedSetting extends NamedSetting {
	private final double minimum;
	private final double maximum;

	public RangedSetting(Setting parent, String name, double defaultValue, double minimum, double maximum) {
		super(parent, name, defaultValue);
		this.minimum = minimum;
		this.maximum = maximum;
		if (minimum > maximum || defaultValue < minimum || defaultValue > maximum) {
			throw new IllegalArgumentException("Default value must lie between the minimum and maximum");
		}
	}

	@Override
	public RangedSetting withDescription(Object... args) {
		super.withDescription(args);
		return this;
	}

	public RangedSetting setWatched(Object... args) {
		// Passes its arguments to setEnabled and returns itself for chaining.
		this.setEnabled(args);
		return this;
	}

	@Override
	public double getScale(Object[] args) {
		// args[0] must be a Double; an Integer throws ClassCastException, where RangedAttribute
		// takes any Number.
		return Math.max(this.minimum, Math.min(this.maximum, ((Double) args[0]).doubleValue()));
	}
}

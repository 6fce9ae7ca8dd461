package unnamed;

import java.util.Arrays;

// A block property: its name and the values a state may give it.
public class Options<T extends Enum<T>> extends BlockProperty<T> {
	public static final Options<Dimension2.FlowerVariant> TYPE = new Options<Dimension2.FlowerVariant>("type", Dimension2.FlowerVariant.class);

	public Options(String name, Class<T> valueClass) {
		// Every constant of the enum is an allowed value, in declaration order.
		super(name, valueClass, Arrays.asList(valueClass.getEnumConstants()));
	}

	// args: value; its name in lower case
	public String valueToString(Object[] args) {
		return ((Enum<?>) args[0]).name().toLowerCase(java.util.Locale.ROOT);
	}
}

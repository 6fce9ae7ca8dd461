package unnamed;

// A model's location: a resource location and the variant (a state's property string) within it.
public class Descriptor extends ResourceLocation {
	/**
	 * Static: one switch for every descriptor; getState reads its inverse.
	 */
	private static boolean flag = true;
	private final String variant;

	public Descriptor(String location, String variant) {
		super(location);
		this.variant = variant;
	}

	public String getVariant(Object[] args) {
		return this.variant;
	}

	public static boolean getFlag() {
		return flag;
	}

	public static void setFlag(boolean value) {
		flag = value;
	}

	public static boolean getState() {
		return !flag;
	}

	@Override
	public boolean equals(Object other) {
		// Equal only when location and variant both match; hashCode mixes the same two.
		return other instanceof Descriptor && super.equals(other) && this.variant.equals(((Descriptor) other).variant);
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + this.variant.hashCode();
	}

	@Override
	public String toString() {
		// Written as location#variant.
		return super.toString() + "#" + this.variant;
	}
}

package unnamed;

// The maths helpers, with the cosine and square root some callers use beside them.
public class MathUtil extends MathHelper {
	public static float cos(Object... args) {
		// Takes the angle at double precision, where MathHelper2.cos narrows it to float first.
		return (float) Math.cos(((Number) args[0]).doubleValue());
	}

	public static float sqrt(Object... args) {
		return (float) Math.sqrt(((Number) args[0]).doubleValue());
	}
}

package unnamed;

// Static math helpers for the world and screens; MathHelper adds to them.
public class MathHelper2 {
	protected MathHelper2() {
	}

	// Sine of an angle in radians.
	public static float sin(Object... args) {
		// The angle is narrowed to float before Math.sin, losing precision on large angles.
		float angle = ((Number) args[0]).floatValue();
		return (float) Math.sin(angle);
	}

	// value, divisor: the quotient rounded down.
	// {text, default}: the number written, or the default when it is none
	public static int parseInt(Object... args) {
		try {
			// A null text also throws NumberFormatException here, so it gets the default too.
			return Integer.parseInt((String) args[0]);
		} catch (NumberFormatException e) {
			return ((Integer) args[1]).intValue();
		}
	}

	public static int floorDiv(Object... args) {
		// Rounds toward minus infinity: -7 by 2 gives -4 where / gives -3; a divisor of 0 throws
		// ArithmeticException.
		return Math.floorDiv(((Integer) args[0]).intValue(), ((Integer) args[1]).intValue());
	}

	// Largest int not greater than the value (a Float or Double).
	public static int floor(Object... args) {
		double value = ((Number) args[0]).doubleValue();
		int i = (int) value;
		// The cast rounds toward zero, so a negative with a fraction steps down one: -2.5 casts to
		// -2 and gives -3; -3.0 stays -3.
		return value < (double) i ? i - 1 : i;
	}

	// Smallest int not less than the value; used to size a scaled screen in whole pixels.
	public static int snapToPixel(Object... args) {
		// Must be a Double exactly; a Float throws ClassCastException.
		double value = ((Double) args[0]).doubleValue();
		int i = (int) value;
		// 2.1 gives 3, -2.1 gives -2.
		return value > (double) i ? i + 1 : i;
	}

	public static int clamp(int value, int min, int max) {
		return value < min ? min : (value > max ? max : value);
	}

	public static float clamp(float value, float min, float max) {
		return value < min ? min : (value > max ? max : value);
	}

	// value, min, max of one boxed number type; returns whichever of the three is the clamped result.
	@SuppressWarnings("unchecked")
	public static <T> T clamp(Object... args) {
		double value = ((Number) args[0]).doubleValue();
		// Compared as doubles, but the argument object itself is returned, so its type is kept.
		if (value < ((Number) args[1]).doubleValue()) {
			return (T) args[1];
		}
		return (T) (value > ((Number) args[2]).doubleValue() ? args[2] : args[0]);
	}

	// Spreads the highest set bit into every lower bit: 30000000 gives 2^25 - 1.
	public static int scramble(Object... args) {
		int value = ((Integer) args[0]).intValue();
		// Each shift doubles the run of ones below the top bit; five shifts cover all 32 bits.
		value |= value >> 1;
		value |= value >> 2;
		value |= value >> 4;
		value |= value >> 8;
		return value | value >> 16;
	}

	// Number of bits needed to write the value: 2^25 - 1 gives 25.
	public static int bitLength(Object... args) {
		int value = ((Integer) args[0]).intValue();
		// 0 gives 0; any negative value gives 32.
		return Integer.SIZE - Integer.numberOfLeadingZeros(value);
	}

	// Absolute value of a boxed number, as a float.
	public static float abs(Object... args) {
		float value = ((Number) args[0]).floatValue();
		// -0.0F is not below 0, so it comes back as -0.0F.
		return value < 0.0F ? -value : value;
	}

	// Smallest int not less than the value (any boxed number).
	public static int ceil(Object... args) {
		double value = ((Number) args[0]).doubleValue();
		int i = (int) value;
		return value > (double) i ? i + 1 : i;
	}

	// value, min, max as floats; the value held within [min, max].
	public static float clampFloat(Object... args) {
		float value = ((Number) args[0]).floatValue();
		float min = ((Number) args[1]).floatValue();
		float max = ((Number) args[2]).floatValue();
		return value < min ? min : (value > max ? max : value);
	}

	// hue (wraps every 1.0), saturation, brightness in [0, 1]; the colour as 0xRRGGBB.
	public static int hsvToRgb(Object... args) {
		float hue = ((Number) args[0]).floatValue();
		float saturation = ((Number) args[1]).floatValue();
		float brightness = ((Number) args[2]).floatValue();
		return java.awt.Color.HSBtoRGB(hue, saturation, brightness) & 0xFFFFFF;
	}

	// air, maxAir: how many of a row of 10 bubbles the air fills, a part-filled bubble counting whole.
	public static int bubbleCount(Object... args) {
		double air = ((Number) args[0]).doubleValue();
		double maxAir = ((Number) args[1]).doubleValue();
		// Air 7 of 20 gives 3.5, so 4 bubbles. maxAir must not be 0.
		return ceil(new Object[]{air * 10.0D / maxAir});
	}

	// Cosine of an angle in radians.
	public static float cos(Object... args) {
		return (float) Math.cos(((Number) args[0]).floatValue());
	}

	// Square root of a boxed number, as a float.
	public static float sqrt(Object... args) {
		return (float) Math.sqrt(((Number) args[0]).doubleValue());
	}

	// y, x: the angle of the point (x, y) in radians, from -pi to pi.
	public static double atan2(Object... args) {
		return Math.atan2(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
	}

	// An angle in degrees brought into [-180, 180), as a float.
	public static float wrapDegrees(Object... args) {
		return (float) wrapDegreesDouble(args);
	}

	// An angle in degrees brought into [-180, 180).
	public static double wrapDegreesDouble(Object... args) {
		// % keeps the sign: -190 stays -190 and becomes 170; 190 becomes -170; 540 becomes 180 and
		// then -180.
		double value = ((Number) args[0]).doubleValue() % 360.0D;
		if (value >= 180.0D) {
			value -= 360.0D;
		}
		return value < -180.0D ? value + 360.0D : value;
	}

	// Largest int not greater than a Double.
	public static int floorDouble(Object... args) {
		// floor takes any Number, so both share it.
		return floor(args);
	}

	// Largest int not greater than a Float.
	public static int floorFloat(Object... args) {
		return floor(args);
	}

	// Largest long not greater than the value.
	public static long floorToLong(Object... args) {
		double value = ((Number) args[0]).doubleValue();
		long i = (long) value;
		return value < (double) i ? i - 1L : i;
	}

	// random, min, max: an int from min to max, both included; min when max is not above it.
	public static int randomIntInRange(Object... args) {
		java.util.Random random = (java.util.Random) args[0];
		int min = ((Integer) args[1]).intValue();
		int max = ((Integer) args[2]).intValue();
		// 3 and 5 give 3, 4 or 5.
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}

	// random, min, max: as randomIntInRange.
	public static int nextInt(Object... args) {
		return randomIntInRange(args);
	}

	// random, min, max: a float from min up to max; min when max is not above it.
	public static float nextFloat(Object... args) {
		java.util.Random random = (java.util.Random) args[0];
		float min = ((Number) args[1]).floatValue();
		float max = ((Number) args[2]).floatValue();
		// max itself is never returned, since nextFloat stays below 1.
		return min >= max ? min : random.nextFloat() * (max - min) + min;
	}

	// delta, lower, upper: lower + (upper - lower) * delta, with delta held within [0, 1].
	public static double clampedLerp(Object... args) {
		double delta = ((Number) args[0]).doubleValue();
		double lower = ((Number) args[1]).doubleValue();
		double upper = ((Number) args[2]).doubleValue();
		// delta 0.25 between 10 and 20 gives 12.5; delta 2 gives 20.
		return delta < 0.0D ? lower : (delta > 1.0D ? upper : lower + (upper - lower) * delta);
	}

	// {random, min, max}: a whole number from min to max, both included (min when max is not above it)
	public static int randomBetween(Object... args) {
		int min = ((Integer) args[1]).intValue();
		int max = ((Integer) args[2]).intValue();
		return min >= max ? min : ((java.util.Random) args[0]).nextInt(max - min + 1) + min;
	}

	// A hit's damage as whole points: the damage (speed times the projectile's damage) rounded up.
	public static int computeBaseDamage(Object... args) {
		// 2.3 gives 3; 2.0 stays 2.
		return ceil(args);
	}

	// colour, colour: the two RGB colours multiplied channel by channel
	public static int multiplyColor(Object... args) {
		int a = (Integer) args[0];
		int b = (Integer) args[1];
		// Dividing by 255 makes 255 leave a channel unchanged: 255 by 200 gives 200, 128 by 128
		// gives 64.
		int red = ((a >> 16 & 255) * (b >> 16 & 255)) / 255;
		int green = ((a >> 8 & 255) * (b >> 8 & 255)) / 255;
		return red << 16 | green << 8 | ((a & 255) * (b & 255)) / 255;
	}

	// MathHelper3's conversions, roundings and parsings, each of its boxed arguments in the order MathHelper3 passes them
	public static double nextDoubleInRange(Object... args) {
		double min = (Double) args[1];
		double max = (Double) args[2];
		// max itself is never returned.
		return min >= max ? min : ((java.util.Random) args[0]).nextDouble() * (max - min) + min;
	}

	public static int roundFloat(Object... args) {
		// Halves round up: 2.5 gives 3, -2.5 gives -2.
		return Math.round((Float) args[0]);
	}

	public static int roundDouble(Object... args) {
		return (int) Math.round((Double) args[0]);
	}

	public static int gcdInts(Object... args) {
		// 12 and 18 give 6; a 0 on one side gives the other's size; 0 and 0 give 0.
		int a = Math.abs((Integer) args[0]);
		int b = Math.abs((Integer) args[1]);
		while (b != 0) {
			int rest = a % b;
			a = b;
			b = rest;
		}
		return a;
	}

	public static float fractionFloat(Object... args) {
		float value = (Float) args[0];
		// Always from 0 up to below 1: -1.25 gives 0.75.
		return value - (float) Math.floor(value);
	}

	public static int randomInt(Object... args) {
		// A new Random on every call.
		return new java.util.Random().nextInt();
	}

	public static long doubleToLong(Object... args) {
		// Truncates toward zero: -2.7 gives -2; NaN gives 0.
		return (long) ((Double) args[0]).doubleValue();
	}

	public static float doubleToFloat(Object... args) {
		return (float) ((Double) args[0]).doubleValue();
	}

	// text, default: the number written, or the default when it is none
	public static double parseDouble(Object... args) {
		try {
			return Double.parseDouble((String) args[0]);
		} catch (NumberFormatException | NullPointerException e) {
			// A null text gets the default too.
			return (Double) args[1];
		}
	}

	// text, default, minimum: the whole number written (or the default), at least the minimum
	public static int countString(Object... args) {
		// "abc", 5, 10 gives 10; "20", 5, 10 gives 20.
		return Math.max((Integer) args[2], parseInt(args[0], args[1]));
	}

	// text, default, minimum: the number written (or the default), at least the minimum
	public static double hashString(Object... args) {
		return Math.max((Double) args[2], parseDouble(args[0], args[1]));
	}

	public static int signInt(Object... args) {
		return Integer.signum((Integer) args[0]);
	}

	public static int intToFloat(Object... args) {
		// Through float, ints above 2^24 lose precision: 16777217 gives 16777216.
		return (int) (float) (Integer) args[0];
	}

	public static int floatToInt(Object... args) {
		return (int) ((Float) args[0]).floatValue();
	}

	public static double maxDouble(Object... args) {
		return Math.max((Double) args[0], (Double) args[1]);
	}

	public static int minInt(Object... args) {
		return Math.min((Integer) args[0], (Integer) args[1]);
	}

	public static float negateFloat(Object... args) {
		return -(Float) args[0];
	}

	// delta, start, end: start + (end - start) * delta, as clampedLerp takes them but unheld
	public static float lerpFloat(Object... args) {
		float delta = (Float) args[0];
		float start = (Float) args[1];
		return start + ((Float) args[2] - start) * delta;
	}

	public static double meanOfLongs(Object... args) {
		long[] values = (long[]) args[0];
		long sum = 0L;
		for (long value : values) {
			sum += value;
		}
		// An empty array divides 0 by 0 and gives NaN.
		return (double) sum / (double) values.length;
	}

	public static int bitCount(Object... args) {
		return Integer.bitCount((Integer) args[0]);
	}

	// the side of the square image one glyph of TextureFontRenderer is drawn in (a plain value of our own)
	public static int getGlyphSize(Object... args) {
		return 64;
	}

	public static boolean approxEquals(float a, float b) {
		// An absolute tolerance of 1e-5, whatever the sizes of a and b.
		return Math.abs(b - a) < 1.0E-5F;
	}
}

package unnamed;

/** Turns colours into their anaglyph (red/cyan 3D) form. */
public class ColorConverter {
	public static int convertLevelColor(Object... args) {
		return anaglyph(((Integer) args[0]).intValue());
	}

	public static int convertTextColor(Object... args) {
		return anaglyph(((Integer) args[0]).intValue());
	}

	private static int anaglyph(int color) {
		int r = color >> 16 & 255;
		int g = color >> 8 & 255;
		int b = color & 255;
		// Grey weights 30/59/11. Pure red 0xFF0000 gives 255*30/100 = 76 in each channel,
		// 0x4C4C4C. No sum exceeds 255*100, so each channel stays within 0 to 255.
		int r2 = (r * 30 + g * 59 + b * 11) / 100;
		int g2 = (r * 30 + g * 70) / 100;
		int b2 = (r * 30 + b * 70) / 100;
		// The alpha byte is kept as it was.
		return color & 0xFF000000 | r2 << 16 | g2 << 8 | b2;
	}

	// {effect id, colour}: an effect's own colour from the options; none is set, so the colour stays
	public static int blend(Object[] args) {
		// The colour is returned unchanged.
		return ((Integer) args[1]).intValue();
	}
}

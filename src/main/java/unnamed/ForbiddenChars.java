package unnamed;

/** The characters that may not be typed into a text field. */
public class ForbiddenChars {
	/** The characters a world's folder name may not hold. */
	public static final char[] CHARS = {'/', '\n', '\r', '\t', '\u0000', '\f', '`', '?', '*', '\\', '<', '>', '|', '"', ':'};

	public static boolean isAllowedChar(Object... args) {
		char c = args[0] instanceof Character ? (Character) args[0] : (char) ((Integer) args[0]).intValue();
		return c != '\u00a7' && c >= ' ' && c != 127;
	}

	public static String filterAllowedChars(Object... args) {
		String input = (String) args[0];
		StringBuilder builder = new StringBuilder();
		for (char c : input.toCharArray()) {
			if (isAllowedChar(c)) {
				builder.append(c);
			}
		}
		return builder.toString();
	}
}

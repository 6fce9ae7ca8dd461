package unnamed;

import java.util.IllegalFormatException;

/** Turns a translation key into text; with no language file loaded the key itself is the text. */
public class I18n {
	public static String format(Object... args) {
		String key = (String) args[0];
		Object[] params = args.length > 1 ? (Object[]) args[1] : new Object[0];
		try {
			// The key itself is the format string, filled from args[1], which must be an Object[].
			// A bad format, such as %d given text, falls back to the raw key.
			return String.format(key, params);
		} catch (IllegalFormatException e) {
			return key;
		}
	}
}

package unnamed;

// Text helpers for entity names.
public class TextUtils {
	// the translated text for a key
	public static String translate(Object[] args) {
		// Hands args unchanged to I18n.format.
		return I18n.format(args);
	}
}

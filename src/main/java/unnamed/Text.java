package unnamed;

// Texts of the shader settings screen: a key translated, and our own words for on and off.
public class Text {
	// key
	public static String translate(Object... args) {
		// Formats the key with no arguments.
		return I18n.format((String) args[0], new Object[0]);
	}

	public static String getOnText(Object... args) {
		// Fixed English words, not looked up as translate's keys are.
		return "on";
	}

	public static String getOffText(Object... args) {
		return "off";
	}
}

package unnamed;

// Translated texts of the shader settings screen.
public class Text {
	// key
	public static String translate(Object... args) {
		return I18n.format((String) args[0], new Object[0]);
	}

	public static String getOnText(Object... args) {
		return I18n.format("options.on", new Object[0]);
	}

	public static String getOffText(Object... args) {
		return I18n.format("options.off", new Object[0]);
	}
}

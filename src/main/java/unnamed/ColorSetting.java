package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// an on/off constant: "const bool NAME = true|false; // comment"
public class ColorSetting extends Frame {
	/**
	 * The whole line must match. Group 3, the trailing comment, may be absent and then is null.
	 */
	private static final Pattern LINE = Pattern.compile("^\\s*const\\s+bool\\s+(\\w+)\\s*=\\s*(true|false)\\s*;\\s*(//.*)?$");

	public ColorSetting(String name, String comment, String value, String path) {
		super(name, comment, value, new String[]{"true", "false"}, value, path);
	}

	public static MatrixHelper lookupColor(Object[] args) {
		String line = (String) args[0];
		String fn = (String) args[1];
		Matcher m = LINE.matcher(line);
		if (!m.matches()) {
			// A line that is not such a constant gives null, not a setting.
			return null;
		}
		return new ColorSetting(m.group(1), textOf(m.group(3)), m.group(2), fn);
	}
}

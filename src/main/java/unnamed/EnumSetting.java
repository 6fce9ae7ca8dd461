package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// a constant with a choice of values: "const int|float NAME = VALUE; // [v1 v2 ...] comment"
public class EnumSetting extends Frame {
	/**
	 * For example, "const int Q = 2; // [1 2 3]" gives name Q, value 2 and the comment; the
	 * comment part is optional.
	 */
	private static final Pattern LINE = Pattern.compile("^\\s*const\\s+(?:int|float)\\s+(\\w+)\\s*=\\s*([-+]?[\\w.]+)\\s*;\\s*(//.*)?$");

	public EnumSetting(String name, String comment, String value, String[] values, String path) {
		// The value is passed twice, as the current value and as the default.
		super(name, comment, value, values, value, path);
	}

	public static MatrixHelper lookupEnum(Object[] args) {
		String line = (String) args[0];
		String fn = (String) args[1];
		Matcher m = LINE.matcher(line);
		if (!m.matches()) {
			// A line that does not match gives null, not an exception.
			return null;
		}
		return new EnumSetting(m.group(1), textOf(m.group(3)), m.group(2), valuesOf(m.group(3), m.group(2)), fn);
	}
}

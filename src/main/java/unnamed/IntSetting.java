package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// an on/off option: "#define NAME" is on, "//#define NAME" is off; it counts only where a line tests it
public class IntSetting extends Frame {
	/**
	 * Group 1 is a leading "//" that turns the option off, group 2 is the name, and group 3 is a
	 * trailing comment. For example, "//#define FOO // note" reads as FOO, off.
	 */
	private static final Pattern LINE = Pattern.compile("^\\s*(//)?\\s*#define\\s+(\\w+)\\s*(//.*)?$");
	private final Pattern usage;

	public IntSetting(String name, String comment, boolean on, String path) {
		super(name, comment, String.valueOf(on), new String[]{"true", "false"}, String.valueOf(on), path);
		// Only #ifdef, #ifndef or defined(NAME) count as a use. The quoted name is matched
		// literally, and \b keeps NAME from matching inside NAMEX.
		this.usage = Pattern.compile(".*(#\\s*ifn?def\\s+|\\bdefined\\s*\\(?\\s*)" + Pattern.quote(name) + "\\b.*");
	}

	public static MatrixHelper lookupInt(Object[] args) {
		String line = (String) args[0];
		String fn = (String) args[1];
		Matcher m = LINE.matcher(line);
		if (!m.matches()) {
			return null;
		}
		// The option is on exactly when the line has no leading "//".
		return new IntSetting(m.group(2), textOf(m.group(3)), m.group(1) == null, fn);
	}

	@Override
	public boolean isScoped(Object[] args) {
		return true;
	}

	@Override
	public boolean matchesScope(Object[] args) {
		return this.usage.matcher((String) args[0]).matches();
	}
}

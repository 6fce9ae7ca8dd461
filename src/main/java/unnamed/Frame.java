package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// a shader-option entry, with the reading of an option line's trailing comment: "// [v1 v2 ...] text"
public class Frame extends MatrixHelper {
	/**
	 * The first bracketed group: "// [512 1024] size" gives "512 1024".
	 */
	private static final Pattern VALUE_LIST = Pattern.compile("\\[([^\\]]*)\\]");

	public Frame(String name, String comment, String value, String[] values, String defaultValue, String path) {
		super(name, comment, value, values, defaultValue, path);
	}

	// the values listed in brackets, with the defined value first when the list lacks it
	protected static String[] valuesOf(String comment, String value) {
		List<String> list = new ArrayList<String>();
		Matcher m = VALUE_LIST.matcher(comment == null ? "" : comment);
		if (m.find()) {
			// Split on whitespace; empty items and repeats are dropped and the order is kept.
			for (String v : m.group(1).trim().split("\\s+")) {
				if (!v.isEmpty() && !list.contains(v)) {
					list.add(v);
				}
			}
		}
		// The defined value is always listed, first if it was missing: 256 with [512 1024] gives
		// 256 512 1024.
		if (!list.contains(value)) {
			list.add(0, value);
		}
		return list.toArray(new String[list.size()]);
	}

	// the comment's text without the leading slashes and the value list
	protected static String textOf(String comment) {
		if (comment == null) {
			return "";
		}
		// Drops the leading slashes and the first bracketed group: "// [512 1024] size" gives
		// "size".
		return VALUE_LIST.matcher(comment.replaceFirst("^//+", "")).replaceFirst("").trim();
	}
}

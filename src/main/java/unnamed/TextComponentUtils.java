package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Chat text helpers: wrapping a component into lines and stripping format codes. */
public class TextComponentUtils {
	/** Splits component args[0] into lines no wider than args[1] pixels as font args[2] measures them, breaking at spaces. */
	public static List<Component> splitLines(Object... args) {
		Component component = (Component) args[0];
		int width = ((Integer) args[1]).intValue();
		FontRenderer font = (FontRenderer) args[2];
		List<Component> lines = new ArrayList<>();
		String line = null;
		// The -1 limit keeps trailing empty strings, so repeated spaces survive as empty words.
		for (String word : component.getFormattedText(new Object[0]).split(" ", -1)) {
			String joined = line == null ? word : line + " " + word;
			// The first word of a line is never moved on, so a word wider than width sits on a
			// line of its own.
			if (line != null && font.getStringWidth(new Object[]{joined}) > width) {
				lines.add(new NamedInfo(line));
				line = word;
			} else {
				line = joined;
			}
		}
		// The last line is always added, so the list is never empty.
		lines.add(new NamedInfo(line));
		return lines;
	}

	/** Text args[0] with its format codes, or without them when args[1] is false. */
	public static String formatText(Object... args) {
		String text = (String) args[0];
		boolean keepFormatting = ((Boolean) args[1]).booleanValue();
		// Removes the section sign with one code character in either case: 0-9, a-f, k-o or r.
		return keepFormatting ? text : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}
}

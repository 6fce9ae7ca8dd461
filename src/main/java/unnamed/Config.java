package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// helpers of the shader-pack option loader: logging, text splitting and reading, platform description
public class Config {
	private static final Logger LOGGER = LogManager.getLogger();

	// a piece of the platform's description
	public static class Info {
		private final String text;

		Info(String text) {
			this.text = text;
		}

		public String text(Object[] args) {
			return this.text;
		}
	}

	public static void log(Object[] args) {
		LOGGER.info((String) args[0]);
	}

	public static void logError(Object[] args) {
		LOGGER.error((String) args[0]);
	}

	public static boolean sameText(Object[] args) {
		String a = (String) args[0];
		String b = (String) args[1];
		// Null matches only null.
		return a == null ? b == null : a.equals(b);
	}

	public static String arrayToString(Object[] args) {
		Object[] arr = (Object[]) args[0];
		// A null array gives the same "" as an empty one.
		if (arr == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < arr.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(arr[i]);
		}
		return sb.toString();
	}

	// the text's tokens between any of the delimiter characters; none for no text
	public static String[] split(Object[] args) {
		String str = (String) args[0];
		String delims = (String) args[1];
		if (str == null) {
			return new String[0];
		}
		// Each character of delims separates tokens, and empty tokens are skipped: "a,,b" split on
		// "," gives a and b.
		StringTokenizer tok = new StringTokenizer(str, delims);
		List<String> list = new ArrayList<String>();
		while (tok.hasMoreTokens()) {
			list.add(tok.nextToken());
		}
		return list.toArray(new String[list.size()]);
	}

	public static String[] readLines(Object[] args) throws IOException {
		InputStream in = (InputStream) args[0];
		// Decodes with the platform's default charset. Closing the reader also closes the given
		// stream.
		BufferedReader br = new BufferedReader(new InputStreamReader(in));
		List<String> list = new ArrayList<String>();
		for (String line = br.readLine(); line != null; line = br.readLine()) {
			list.add(line);
		}
		br.close();
		return list.toArray(new String[list.size()]);
	}

	public static String jvmName(Object[] args) {
		return System.getProperty("java.vm.name");
	}

	public static Info versionInfo(Object[] args) {
		return new Info(System.getProperty("java.version"));
	}

	public static Info platformInfo(Object[] args) {
		return new Info(System.getProperty("os.name") + " " + System.getProperty("os.arch"));
	}

	// a shader pack is in use
	public static boolean isEnabled() {
		return !ColorHelper.packName.isEmpty();
	}
}

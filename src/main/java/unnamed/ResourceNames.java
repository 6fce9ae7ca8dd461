package unnamed;

public class ResourceNames {
	// the name without the given prefix and suffix, each removed when present
	public static String stripAffixes(Object[] args) {
		String name = (String) args[0];
		String prefix = (String) args[1];
		String suffix = (String) args[2];
		if (name.startsWith(prefix)) {
			name = name.substring(prefix.length());
		}
		if (name.endsWith(suffix)) {
			name = name.substring(0, name.length() - suffix.length());
		}
		return name;
	}

	// path, prefix: the path without it (unchanged when it doesn't start so); removeSuffix the same at the end
	public static String removePrefix(Object[] args) {
		String path = (String) args[0];
		return path.startsWith((String) args[1]) ? path.substring(((String) args[1]).length()) : path;
	}

	public static String removeSuffix(Object[] args) {
		String path = (String) args[0];
		return path.endsWith((String) args[1]) ? path.substring(0, path.length() - ((String) args[1]).length()) : path;
	}

	// path, base folder: a path starting "./" lies in the base folder, any other is as given
	public static String resolvePath(Object[] args) {
		String path = (String) args[0];
		return path.startsWith("./") ? args[1] + "/" + path.substring(2) : path;
	}
}

package unnamed;

public class ResourceNames {
	// the name without the given prefix and suffix, each removed when present
	public static String stripAffixes(Object[] args) {
		// The prefix is cut first and the suffix is tested on what remains. For example,
		// "textures/block/x.png" with "textures/" and ".png" gives "block/x". An absent affix
		// leaves the name as it is.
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
		// The prefix is tested and cut as a whole string, so "a/" strips "a/b" to "b" but leaves
		// "ab" unchanged.
		return path.startsWith((String) args[1]) ? path.substring(((String) args[1]).length()) : path;
	}

	public static String removeSuffix(Object[] args) {
		String path = (String) args[0];
		return path.endsWith((String) args[1]) ? path.substring(0, path.length() - ((String) args[1]).length()) : path;
	}

	// path, base folder: a path starting "./" lies in the base folder, any other is as given
	public static String resolvePath(Object[] args) {
		String path = (String) args[0];
		// Only a literal "./" start counts. For example, "./a/b" with base "x" gives "x/a/b".
		return path.startsWith("./") ? args[1] + "/" + path.substring(2) : path;
	}

	// pack, folder, suffix, names left out (or null): the pack's files in the folder with the suffix, as locations
	public static String[] listFiles(Object[] args) {
		// Excluded names are matched against the whole location string, not just its path.
		java.util.List<String> excludes = args[3] == null ? java.util.Collections.emptyList() : java.util.Arrays.asList((String[]) args[3]);
		java.util.List<String> found = new java.util.ArrayList<String>();
		for (Object name : ((ResourcePack) args[0]).listFiles(new Object[0])) {
			// The folder and suffix tests look at the location's path alone.
			String path = new ResourceLocation((String) name).getPath(null);
			if (path.startsWith((String) args[1]) && path.endsWith((String) args[2]) && !excludes.contains(name)) {
				found.add((String) name);
			}
		}
		return found.toArray(new String[0]);
	}

	// pack, folders, suffixes: the pack's files in any of the folders with any of the suffixes, as locations
	public static String[] listDirs(Object[] args) {
		// A sorted set, so a file that matches several folder and suffix pairs is listed once, in
		// order.
		java.util.Set<String> found = new java.util.TreeSet<String>();
		for (String dir : (String[]) args[1]) {
			for (String suffix : (String[]) args[2]) {
				found.addAll(java.util.Arrays.asList(listFiles(new Object[]{args[0], dir, suffix, null})));
			}
		}
		return found.toArray(new String[0]);
	}

	// location, folders, suffixes: its path without the first folder and suffix it has
	public static String resolveName(Object[] args) {
		String path = new ResourceLocation((String) args[0]).getPath(null);
		for (String dir : (String[]) args[1]) {
			// Only the first folder the path starts with is cut, so list the longer of two nested
			// folders first. For example, "models/block/stone.json" with "models/" and ".json"
			// gives "block/stone".
			if (path.startsWith(dir)) {
				path = path.substring(dir.length());
				break;
			}
		}
		return getBaseName(new Object[]{path, args[2]});
	}

	// name, suffixes: the name without the first suffix it has
	public static String getBaseName(Object[] args) {
		String name = (String) args[0];
		// The first matching suffix wins, so ".png.mcmeta" must come before ".mcmeta".
		for (String suffix : (String[]) args[1]) {
			if (name.endsWith(suffix)) {
				return name.substring(0, name.length() - suffix.length());
			}
		}
		return name;
	}

	// name, prefixes: whether the name starts with any of them
	public static boolean isIgnored(Object[] args) {
		for (String prefix : (String[]) args[1]) {
			if (((String) args[0]).startsWith(prefix)) {
				return true;
			}
		}
		return false;
	}
}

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
}

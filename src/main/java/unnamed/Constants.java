package unnamed;

// the program's fixed values that shader packs see: its version and the names it defines for them itself
public class Constants {
	// names the program defines for a pack start with this prefix, so a pack's own options never do
	private static final String DIRECTIVE_PREFIX = "BUILTIN_";
	// no built-in names are defined for packs yet
	private static final String[] INCLUDE_NAMES = new String[0];

	public static String directivePrefix(Object[] args) {
		return DIRECTIVE_PREFIX;
	}

	public static String[] includeNames(Object[] args) {
		// Every caller gets the same array.
		return INCLUDE_NAMES;
	}

	// version, build and channel from the jar's manifest; "" when run from loose classes
	public static String versionNumber(Object[] args) {
		Package p = Constants.class.getPackage();
		// Each value falls back to "" when the package or the manifest entry is missing, never
		// null.
		return p == null || p.getImplementationVersion() == null ? "" : p.getImplementationVersion();
	}

	public static String buildNumber(Object[] args) {
		Package p = Constants.class.getPackage();
		// The build number is the manifest's specification version.
		return p == null || p.getSpecificationVersion() == null ? "" : p.getSpecificationVersion();
	}

	public static String channelName(Object[] args) {
		Package p = Constants.class.getPackage();
		// The channel is the manifest's implementation title.
		return p == null || p.getImplementationTitle() == null ? "" : p.getImplementationTitle();
	}
}

package unnamed;

import com.viaversion.viaversion.api.protocol.version.ProtocolVersion;

import java.util.LinkedHashMap;
import java.util.Map;

/** The protocol versions the translation layer knows, by number, in the order of their VersionLevel. */
public class VersionLevels {
	/**
	 * Insertion-ordered; a number registered again replaces its level but keeps its first place.
	 */
	private static final Map<Integer, VersionLevel> LEVELS = new LinkedHashMap<>();

	/** {level}: kept under its number; returned. */
	public static VersionLevel register(Object... args) {
		VersionLevel level = (VersionLevel) args[0];
		LEVELS.put(level.getVersion(), level);
		return level;
	}

	/** {version}: its level, or null for a version not known. */
	public static VersionLevel of(Object... args) {
		ProtocolVersion version = (ProtocolVersion) args[0];
		// A VersionLevel is returned as it is; version must not be null.
		return version instanceof VersionLevel ? (VersionLevel) version : LEVELS.get(version.getVersion());
	}
}

package unnamed;

/** A protocol version as the protocol-translation layer's start hands it on (VersionLevel): its number. */
public interface VersionInfo {
	/**
	 * The protocol version's number; VersionLevels keys its map by it.
	 */
	int getVersion();
}

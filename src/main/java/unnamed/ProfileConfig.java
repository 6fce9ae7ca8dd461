package unnamed;

/** ProfileManager's settings: the protocol version in use (-1 until the layer has started) and four cool-downs and margins. */
public class ProfileConfig {
	/**
	 * Not final, unlike the other four: setVersion changes it after construction.
	 */
	private int version;
	private final int wireframeCoolDown;
	private final int highlightCoolDown;
	private final int marginY;
	private final int marginZ;

	public ProfileConfig(int version, int wireframeCoolDown, int highlightCoolDown, int marginY, int marginZ) {
		this.version = version;
		this.wireframeCoolDown = wireframeCoolDown;
		this.highlightCoolDown = highlightCoolDown;
		this.marginY = marginY;
		this.marginZ = marginZ;
	}

	public void setVersion(Object... args) {
		// args[0] must be an Integer; null throws on unboxing.
		this.version = (Integer) args[0];
	}
}

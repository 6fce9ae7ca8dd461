package unnamed;

/** Where the sidebar may start: the height taken above it by other HUD elements. */
public class SidebarLayout {
	/**
	 * This starts at 0, and this class never sets it.
	 */
	private int offset;

	public int getOffset(Object... args) {
		return this.offset;
	}
}

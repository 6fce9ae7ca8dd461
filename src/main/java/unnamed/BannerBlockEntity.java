package unnamed;

// The banner's patterns on a stack (no file holds the banner or gives one a pattern): a stack has none.
public class BannerBlockEntity extends BlockEntity {
	public static int getPatternCount(Object[] args) {
		// Always 0, so a caller never finds a pattern to take off.
		return 0;
	}

	// stack: its last pattern taken off; there is none to take
	public static void removeBottomPattern(Object[] args) {
	}
}

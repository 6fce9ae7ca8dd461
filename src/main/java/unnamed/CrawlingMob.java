package unnamed;

/** The small crawling monster (AngleAnimation draws it on its legs model). */
public class CrawlingMob extends Monster {
	/**
	 * Adds nothing to Monster; built from its world alone.
	 */
	public CrawlingMob(World2 world) {
		super(world);
	}
}

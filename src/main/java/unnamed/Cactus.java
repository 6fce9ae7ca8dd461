package unnamed;

/** The bouncing cube mob of the hot dimension; scale is how far it is stretched in its jump. */
public class Cactus extends SquishyEntity {
	/**
	 * Starts at 0; nothing in this class changes it.
	 */
	public double scale;

	public Cactus(World2 world) {
		super(world);
	}
}

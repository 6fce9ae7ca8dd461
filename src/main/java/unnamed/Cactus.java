package unnamed;

/** The bouncing cube mob of the hot dimension; scale is how far it is stretched in its jump. */
public class Cactus extends Monster {
	public double scale;
	// how far it is squashed, now and the tick before (its model and renderer draw it)
	public float squish;
	public float prevSquish;
	protected int size = 1;

	public Cactus(World2 world) {
		super(world);
	}

	public int getSize(Object... args) {
		return this.size;
	}
}

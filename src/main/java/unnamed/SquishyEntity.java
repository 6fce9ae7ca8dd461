package unnamed;

/** The bouncing cube monster (its renderer GaugeRenderer): its size and how far it is squashed, now and the tick before. */
public class SquishyEntity extends Monster {
	public float squish;
	public float prevSquish;
	protected int size = 1;

	public SquishyEntity(World2 world) {
		super(world);
	}

	public int getSize(Object... args) {
		return this.size;
	}
}

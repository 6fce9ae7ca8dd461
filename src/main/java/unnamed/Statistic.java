package unnamed;

// A counted statistic and the scoreboard criteria its objectives follow.
public class Statistic extends SoundEvent {
	public final String id;
	private final Object criteria;

	public Statistic(String id, Object criteria) {
		super(id, null);
		this.id = id;
		this.criteria = criteria;
		this.register(new Object[0]);
	}

	public Object getCriteria(Object[] args) {
		return this.criteria;
	}
}

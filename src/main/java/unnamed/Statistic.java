package unnamed;

// A counted statistic and the scoreboard criteria its objectives follow.
public class Statistic extends SoundEvent {
	public final String id;
	private final Object criteria;

	public Statistic(String id, Object criteria) {
		this.id = id;
		this.criteria = criteria;
	}

	public Object getCriteria(Object[] args) {
		return this.criteria;
	}
}

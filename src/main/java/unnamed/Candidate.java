package unnamed;

// A block update waiting for its tick: ordered by time, then priority, then when it was asked for.
public class Candidate implements Comparable<Candidate> {
	/**
	 * Shared by all candidates, so ids rise in the order candidates are made.
	 */
	private static long nextId;
	public final BlockPos position;
	private final Block3 block;
	private final long id = nextId++;
	public long scheduledTime;
	public int priority;

	public Candidate(BlockPos position, Block3 block) {
		this.position = position;
		this.block = block;
	}

	public Block3 getBlock(Object... args) {
		return this.block;
	}

	public void setScheduledTime(long time) {
		this.scheduledTime = time;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Candidate)) {
			return false;
		}
		Candidate other = (Candidate) o;
		// Time and priority are ignored. A second request for the same block at the same position
		// equals the first.
		return this.position.equals(other.position) && this.block == other.block;
	}

	@Override
	public int hashCode() {
		// Hashes on position alone, which stays consistent with equals.
		return this.position.hashCode();
	}

	@Override
	public int compareTo(Candidate other) {
		if (this.scheduledTime != other.scheduledTime) {
			// Compared, not subtracted, because a long difference cannot be returned as an int.
			return this.scheduledTime < other.scheduledTime ? -1 : 1;
		}
		if (this.priority != other.priority) {
			// When times tie, the lower priority comes first.
			return this.priority - other.priority;
		}
		// On a full tie, the earlier request runs first.
		return this.id < other.id ? -1 : (this.id > other.id ? 1 : 0);
	}
}

package unnamed;

// A mob that grows up: a negative age is the time a child has left to grow, a positive one an adult's wait before it breeds again.
public abstract class Path extends HostileMob {
	/**
	 * Starts at 0, so a new mob counts neither as a child nor as waiting.
	 */
	protected int age;

	public Path(World2 world) {
		super(world);
	}

	// the child of this mob and its mate args[0], or null when they have none
	public abstract Path createChild(Object[] args);

	public int getAge(Object[] args) {
		return this.age;
	}

	public void setAge(Object[] args) {
		this.age = ((Integer) args[0]).intValue();
	}
}

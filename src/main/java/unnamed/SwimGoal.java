package unnamed;

// The floating goal under the name the creatures use for it.
public class SwimGoal extends FloatGoal {
	/**
	 * Only renames FloatGoal; the mob floats exactly as FloatGoal makes it.
	 */
	public SwimGoal(Animal mob) {
		super(mob);
	}
}

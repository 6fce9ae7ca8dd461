package unnamed;

/** A guard the criteria's loops test against null: set, so a loop runs over every player. */
public class ScoreboardTeam {
	private static final Entity[] ENTITIES = new Entity[0];

	public static Entity[] getEntities(Object... args) {
		// This is always the same shared empty array, never null.
		return ENTITIES;
	}
}

package unnamed;

/** Before the player's movement packet goes out, or after. */
public enum EventPhase {
	/**
	 * Declaration order matches run order: PRE comes before POST.
	 */
	PRE, POST
}

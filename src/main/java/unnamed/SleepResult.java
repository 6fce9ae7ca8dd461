package unnamed;

// What came of a player's try to sleep in a bed.
public enum SleepResult {
	OK,
	NOT_POSSIBLE_HERE,
	NOT_POSSIBLE_NOW,
	TOO_FAR_AWAY,
	OTHER_PROBLEM,
	NOT_SAFE;
}

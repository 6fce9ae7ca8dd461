package unnamed;

// The fight a player is in, and the message told of the player's death.
public class CombatTracker {
	private final Player2 fighter;

	public CombatTracker(Player2 fighter) {
		this.fighter = fighter;
	}

	// the death message, with the fighter's name
	public Component getFormatted(Object[] args) {
		// A plain text message built from the fighter's name only.
		return new ColorComponent(this.fighter.getName(new Object[0]) + " was beaten");
	}

	// the fight is over: nothing of it is kept
	public void reset(Object[] args) {
	}
}

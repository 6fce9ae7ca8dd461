package unnamed;

// The fight a player is in, and the message told of the player's death.
public class CombatTracker {
	private final Player2 fighter;

	public CombatTracker(Player2 fighter) {
		this.fighter = fighter;
	}

	// the death message: its translation key given the fighter's name
	public Component getFormatted(Object[] args) {
		return new ColorComponent(I18n.format("death.attack.generic", new Object[] { this.fighter.getName(new Object[0]) }));
	}

	// the fight is over: nothing of it is kept
	public void reset(Object[] args) {
	}
}

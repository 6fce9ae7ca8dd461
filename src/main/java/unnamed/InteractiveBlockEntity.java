package unnamed;

// The sign's block entity (ReedBlock and its standing and wall kinds): its text is its own, and no file
// gives a line a click action, so a use does nothing and is not taken.
public class InteractiveBlockEntity extends BlockEntity {
	/**
	 * Always false, whatever the args.
	 */
	public boolean onUse(Object[] args) {
		return false;
	}
}

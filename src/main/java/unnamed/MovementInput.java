package unnamed;

/** How the player wants to move this tick: forward/back and sideways (-1 to 1), jump and sneak; the keys set it in updateInput. */
public class MovementInput {
	public float moveStrafe;
	public float moveForward;
	public boolean jump;
	public boolean sneak;

	/**
	 * Does nothing here; subclasses fill the fields from the keys.
	 */
	public void updateInput(Object[] args) {
	}
}

package unnamed;

/** The guard that SlotSet's frame loop reads: null lets the loop collect every frame. */
public class Names {
	public static String[] getNames() {
		// Always null; no names are ever given.
		return null;
	}
}

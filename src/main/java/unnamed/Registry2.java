package unnamed;

// The undead monster's shared branch flags: none are set, so its code takes its plain path.
public class Registry2 {
	public static final Registry2 CURRENT = new Registry2();
	private int[] flags;

	public int[] getFlags() {
		// Always null; nothing in this class sets flags.
		return this.flags;
	}
}

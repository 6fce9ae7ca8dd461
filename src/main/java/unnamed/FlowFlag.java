package unnamed;

/** The guard the particle packet's loops read: not null lets each loop go on. */
public class FlowFlag {
	public static String get() {
		// Never null; a null here would stop those loops.
		return "";
	}
}

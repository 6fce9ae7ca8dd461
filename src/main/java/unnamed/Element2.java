package unnamed;

/** A container that may be locked: it opens only for a player whose held item carries its lock code. */
public interface Element2 {
	/** Whether it has a lock. */
	boolean canSend(Object... args);

	/** Its lock code. */
	String getPacket(Object... args);
}

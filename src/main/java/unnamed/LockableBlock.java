package unnamed;

/** A block whose container is not just its own block entity (a double chest): world, pos -> the container, or null. */
public interface LockableBlock {
	/**
	 * A caller gets null when the block has no container at that position.
	 */
	Element2 getLockable(Object... args);
}

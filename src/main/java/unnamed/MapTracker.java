package unnamed;

// A picture hung on a wall: its entity id, the block it hangs on, the way it faces and its title.
public interface MapTracker {
	// the longest title a picture is read with
	int MAX_TITLE_LENGTH = 32;

	int getWindowId(Object[] args);

	BlockPos getPos(Object[] args);

	Direction getFacing(Object[] args);

	String getTitle(Object[] args);
}

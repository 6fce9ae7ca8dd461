package unnamed;

// A block section as the world's random block ticks read it.
public interface ChunkSectionStorage {
	boolean needsRandomTick();

	BlockState get(int x, int y, int z);

	int getYLocation();
}

package unnamed;

// The block buffer a terrain generator fills before the chunk is made from it.
public class ChunkBuilder extends ChunkAccess {
}

package unnamed;

// A packet sent to the players that watch an entity.
public interface ChunkData extends Streamable<Callbacks> {
}

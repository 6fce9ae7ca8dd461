package unnamed;

// Loads and saves a dimension's chunks (the region chunk storage).
public interface ChunkLoader extends ChannelProtocol {
}

package unnamed;

// A block state seen as the values of its properties.
public interface PropertyHolder extends BlockState {
}

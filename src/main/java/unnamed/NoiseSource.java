package unnamed;

// The chunk generator a dimension makes for its world.
public interface NoiseSource extends Generator {
}

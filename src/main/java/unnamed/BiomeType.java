package unnamed;

// The kind of generator a world is made with (default, flat...).
public class BiomeType {
}

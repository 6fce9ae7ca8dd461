package unnamed;

// A region kind of the world (plains, desert, ocean...).
public class Biome {
}

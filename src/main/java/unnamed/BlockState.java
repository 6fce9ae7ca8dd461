package unnamed;

// A block state as the world hands it out.
public interface BlockState extends OptionSource {
}

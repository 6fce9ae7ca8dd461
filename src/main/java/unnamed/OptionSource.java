package unnamed;

// A state of a block: the block itself plus the values of its properties.
public interface OptionSource {
	Block getBounds();
}

package unnamed;

// A hanging cluster like the clay one, of gravel.
public class GravelGenerator extends ClayGenerator {
	public GravelGenerator() {
		// Only the block differs; the rest of the cluster comes from ClayGenerator.
		super(Blocks.GRAVEL);
	}
}

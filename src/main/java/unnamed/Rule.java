package unnamed;

// a material whose flags its subclasses answer
public class Rule extends Material {

	public Rule(MapColor color) {
		// The map colour is all that is set here.
		super(color);
	}
}

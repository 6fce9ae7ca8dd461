package unnamed;

// a material whose flags its subclasses answer
public class Rule extends Material {

	// the material of thin blocks on a wall
	public static final Rule FENCE = (Rule) Material.wrapDirt;

	public Rule(MapColor color) {
		super(color);
	}
}

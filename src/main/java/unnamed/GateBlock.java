package unnamed;

// A gate in a fence line; fences join to it.
public class GateBlock extends Block3 {
	/**
	 * Only the material is set here. Everything else comes from Block3.
	 */
	public GateBlock(Material material) {
		super(material);
	}
}

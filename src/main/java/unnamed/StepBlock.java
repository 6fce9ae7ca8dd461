package unnamed;

// A stair block, which a ridden mob does not jump onto; no stairs are in the files yet (Blocks' stairs are null).
public abstract class StepBlock extends Block3 {
	public StepBlock(Material material) {
		super(material);
	}
}

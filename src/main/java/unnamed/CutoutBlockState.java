package unnamed;

/** The block kind that keeps its own cutout layer when the chunk renderer moves cutout blocks to the mipmapped layer. */
public abstract class CutoutBlockState extends Block3 {
	protected CutoutBlockState(Material material) {
		super(material);
	}
}

package unnamed;

// A block state that keeps its block's id and metadata ready for the vertex data.
public interface MeshRenderable extends OptionSource {
	/**
	 * Implementations return values already packed; the interface holds no state.
	 */
	int getPackedX();

	int getPackedY();
}

package unnamed;

// the vertex format type the screens name; the format itself is BlendMode
public class VertexFormat extends BlendMode {
	/**
	 * Passes the attributes straight on; every behaviour comes from BlendMode.
	 */
	public VertexFormat(VertexAttribute... elements) {
		super(elements);
	}
}

package unnamed;

// texture offset (in pixels) registered for a named box of a model
public class TextureSize {
	public final int u;
	public final int v;

	/**
	 * Only holds the two offsets; nothing checks their range.
	 */
	public TextureSize(int u, int v) {
		this.u = u;
		this.v = v;
	}
}

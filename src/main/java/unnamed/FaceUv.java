package unnamed;

// A model element's face: its texture area and the tint index its colour is picked by (-1: none).
public class FaceUv {
	public final UvSource uvs;
	public final int tintIndex;

	public FaceUv(UvSource uvs, int tintIndex) {
		this.uvs = uvs;
		this.tintIndex = tintIndex;
	}
}

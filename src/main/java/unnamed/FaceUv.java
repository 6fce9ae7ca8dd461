package unnamed;

// A model element's face: its texture area and the tint index its colour is picked by (-1: none); in a model read from
// JSON also the face it is culled with (null: none) and the texture's name in the model.
public class FaceUv {
	public final UvSource uvs;
	public final int tintIndex;
	public final Direction cullFace;
	public final String texture;

	public FaceUv(UvSource uvs, int tintIndex) {
		// The short form has no cull face and no texture name, so both are null. Note that uvs
		// comes last in the long form.
		this(null, tintIndex, null, uvs);
	}

	public FaceUv(Direction cullFace, int tintIndex, String texture, UvSource uvs) {
		this.uvs = uvs;
		this.tintIndex = tintIndex;
		this.cullFace = cullFace;
		this.texture = texture;
	}
}

package unnamed;

import org.lwjgl.util.vector.Vector3f;

import java.util.Map;

// A model element: a box from one corner to the other (in sixteenths), its faces, its turn and whether it is shaded.
public class QuadSource {
	public final Vector3f from;
	public final Vector3f to;
	public final Map<Direction, FaceUv> faces;
	public final TextureMaterial material;
	public final boolean shade;

	public QuadSource(Vector3f from, Vector3f to, Map<Direction, FaceUv> faces, TextureMaterial material, boolean shade) {
		// The vectors and the face map are kept as given, not copied.
		this.from = from;
		this.to = to;
		this.faces = faces;
		this.material = material;
		this.shade = shade;
	}
}

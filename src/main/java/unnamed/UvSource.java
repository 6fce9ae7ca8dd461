package unnamed;

// A face's texture area (u1, v1, u2, v2, in sixteenths) and its turn in degrees (0, 90, 180, 270).
public class UvSource {
	public final float[] uvs;
	public final int rotation;

	public UvSource(float[] uvs, int rotation) {
		this.uvs = uvs;
		this.rotation = rotation;
	}

	// vertices 0..3 go top left, bottom left, bottom right, top right; the turn moves them round
	public int vertexIndex(int vertex) {
		// E.g. rotation 90 moves vertex 3 to slot 0, which reads u1 and v1.
		return (vertex + this.rotation / 90) % 4;
	}

	public float getU(int vertex) {
		int index = this.vertexIndex(vertex);
		// Slots 0 and 1 use u1, slots 2 and 3 use u2; getV groups slots 0 and 3 against 1 and 2.
		return this.uvs[index == 0 || index == 1 ? 0 : 2];
	}

	public float getV(int vertex) {
		int index = this.vertexIndex(vertex);
		return this.uvs[index == 0 || index == 3 ? 1 : 3];
	}
}

package unnamed;

import org.lwjgl.util.vector.Matrix4f;

// The turns a model may be baked with; only the unturned one is named by the files.
public enum UvMode implements UvTransform {
	/**
	 * The identity turn: the matrix, faces and vertex slots all stay as given.
	 */
	X0_Y0;

	public Matrix4f getMatrix() {
		Matrix4f matrix = new Matrix4f();
		matrix.setIdentity();
		return matrix;
	}

	public Direction rotatedDirection(Direction facing) {
		return facing;
	}

	public int uvIndex(Direction facing, int vertexIndex) {
		return vertexIndex;
	}

	public String describe() {
		return this.name();
	}
}

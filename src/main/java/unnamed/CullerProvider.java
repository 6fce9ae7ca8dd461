package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

/** Builds the view frustum's six planes from the current GL projection and modelview matrices. */
public class CullerProvider {
	/**
	 * The buffers and the culler are shared statics: every getInstance call overwrites the same
	 * FrustumCuller that earlier callers still hold.
	 */
	private static final FloatBuffer projectionBuffer = BufferFactory.createFloatBuffer(16);
	private static final FloatBuffer modelviewBuffer = BufferFactory.createFloatBuffer(16);
	private static final FrustumCuller instance = new FrustumCuller();

	public static FrustumCuller getInstance(Object... args) {
		// get() below leaves each buffer's position at 16, so it must be rewound before it is
		// filled and read again.
		projectionBuffer.clear();
		modelviewBuffer.clear();
		GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, projectionBuffer);
		GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelviewBuffer);
		projectionBuffer.get(instance.projection);
		modelviewBuffer.get(instance.modelView);
		update(instance);
		return instance;
	}

	/** Computes combined = projection * modelView and the planes (left, right, bottom, top, near, far) from it. */
	public static void update(FrustumCuller culler) {
		float[] p = culler.projection;
		float[] m = culler.modelView;
		float[] c = culler.combined;
		for (int col = 0; col < 4; ++col) {
			for (int row = 0; row < 4; ++row) {
				// The arrays are column-major: element (row, col) sits at col * 4 + row.
				c[col * 4 + row] = m[col * 4] * p[row] + m[col * 4 + 1] * p[4 + row] + m[col * 4 + 2] * p[8 + row] + m[col * 4 + 3] * p[12 + row];
			}
		}
		for (int i = 0; i < 6; ++i) {
			int row = i / 2;
			float sign = i % 2 == 0 ? 1.0F : -1.0F;
			float[] plane = culler.planes[i];
			for (int k = 0; k < 4; ++k) {
				// Each plane is row 3 plus or minus row i / 2 of the combined matrix: even i adds
				// (left, bottom, near) and odd i subtracts (right, top, far).
				plane[k] = c[k * 4 + 3] + sign * c[k * 4 + row];
			}
			// Dividing by the normal's length makes the plane's value at a point a true distance.
			// A zero-length normal gives NaN.
			float length = (float) Math.sqrt(plane[0] * plane[0] + plane[1] * plane[1] + plane[2] * plane[2]);
			for (int k = 0; k < 4; ++k) {
				plane[k] /= length;
			}
		}
	}
}

package unnamed;

import org.lwjgl.opengl.GL11;

// one textured box of a model part, drawn as six quads
public class BoundingBox {
	private final ModelPart part;
	private final int texU;
	private final int texV;
	private final int dx;
	private final int dy;
	private final int dz;
	private final float x0, y0, z0, x1, y1, z1;
	// the box's corners as it was given (what is stuck in it is put between them)
	public final float minX, minY, minZ, maxX, maxY, maxZ;
	private final boolean mirror;
	public String name;

	public BoundingBox(ModelPart part, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float inflate) {
		this(part, texU, texV, x, y, z, dx, dy, dz, inflate, part.highlighted);
	}

	public BoundingBox(ModelPart part, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float inflate, boolean mirror) {
		this.part = part;
		this.texU = texU;
		this.texV = texV;
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
		this.mirror = mirror;
		float left = x - inflate;
		float right = x + dx + inflate;
		// a mirrored box swaps its x sides, so each side face takes the other's texture
		this.x0 = mirror ? right : left;
		this.x1 = mirror ? left : right;
		this.y0 = y - inflate;
		this.y1 = y + dy + inflate;
		this.z0 = z - inflate;
		this.z1 = z + dz + inflate;
		this.minX = x;
		this.minY = y;
		this.minZ = z;
		this.maxX = x + dx;
		this.maxY = y + dy;
		this.maxZ = z + dz;
	}

	public BoundingBox withName(Object[] args) {
		this.name = (String) args[0];
		return this;
	}

	public void draw(Object[] args) {
		BufferBuilder buffer = (BufferBuilder) args[0];
		float scale = ((Float) args[1]).floatValue();
		// corners given top-right, top-left, bottom-left, bottom-right as seen from outside (y points down)
		face(buffer, scale, new float[] { x0, y0, z0, x0, y0, z1, x0, y1, z1, x0, y1, z0 }, texU, texV + dz, dz, dy);
		face(buffer, scale, new float[] { x1, y0, z0, x0, y0, z0, x0, y1, z0, x1, y1, z0 }, texU + dz, texV + dz, dx, dy);
		face(buffer, scale, new float[] { x1, y0, z1, x1, y0, z0, x1, y1, z0, x1, y1, z1 }, texU + dz + dx, texV + dz, dz, dy);
		face(buffer, scale, new float[] { x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1 }, texU + dz + dx + dz, texV + dz, dx, dy);
		face(buffer, scale, new float[] { x1, y0, z1, x0, y0, z1, x0, y0, z0, x1, y0, z0 }, texU + dz, texV, dx, dz);
		face(buffer, scale, new float[] { x1, y1, z0, x0, y1, z0, x0, y1, z1, x1, y1, z1 }, texU + dz + dx, texV, dx, dz);
	}

	private void face(BufferBuilder buffer, float scale, float[] c, int u, int v, int w, int h) {
		float[] uv = { u + w, v, u, v, u, v + h, u + w, v + h };
		int[] order = mirror ? new int[] { 3, 2, 1, 0 } : new int[] { 0, 1, 2, 3 };
		int a = order[0] * 3, b = order[1] * 3, d = order[2] * 3;
		float ax = c[b] - c[a], ay = c[b + 1] - c[a + 1], az = c[b + 2] - c[a + 2];
		float bx = c[d] - c[a], by = c[d + 1] - c[a + 1], bz = c[d + 2] - c[a + 2];
		float nx = ay * bz - az * by, ny = az * bx - ax * bz, nz = ax * by - ay * bx;
		float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
		if (len > 0.0F) {
			GL11.glNormal3f(nx / len, ny / len, nz / len);
		}
		buffer.begin(new Object[] { 7, RenderConstants.POSITION_TEX });
		for (int i : order) {
			buffer.pos(new Object[] { (double) (c[i * 3] * scale), (double) (c[i * 3 + 1] * scale), (double) (c[i * 3 + 2] * scale) })
					.tex(new Object[] { (double) (uv[i * 2] / part.textureWidth), (double) (uv[i * 2 + 1] / part.textureHeight) }).endVertex(new Object[0]);
		}
		RenderState.getInstance(new Object[0]).flush(new Object[0]);
	}
}

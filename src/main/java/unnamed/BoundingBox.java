package unnamed;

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
		// The mirror flag defaults to the part's highlighted field.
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
		// Inflate pushes every side outward: x = -2, dx = 4 and inflate 0.5 give -2.5 to 2.5.
		float left = x - inflate;
		float right = x + dx + inflate;
		// a mirrored box swaps its x sides, so each side face takes the other's texture
		this.x0 = mirror ? right : left;
		this.x1 = mirror ? left : right;
		this.y0 = y - inflate;
		this.y1 = y + dy + inflate;
		this.z0 = z - inflate;
		this.z1 = z + dz + inflate;
		// These ignore inflate and mirroring, so min never exceeds max while dx, dy and dz are
		// zero or more.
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
		// The side strips run along u at texV + dz, dz, dx, dz and dx wide. With dx 8, dy 12 and
		// dz 4 they start at u offsets 0, 4, 12 and 16, and the net is 24 wide.
		face(buffer, scale, new float[] { x1, y0, z0, x0, y0, z0, x0, y1, z0, x1, y1, z0 }, texU + dz, texV + dz, dx, dy);
		face(buffer, scale, new float[] { x1, y0, z1, x1, y0, z0, x1, y1, z0, x1, y1, z1 }, texU + dz + dx, texV + dz, dz, dy);
		face(buffer, scale, new float[] { x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1 }, texU + dz + dx + dz, texV + dz, dx, dy);
		// Top and bottom sit in the dz-tall row above the sides, at u offsets dz and dz + dx.
		face(buffer, scale, new float[] { x1, y0, z1, x0, y0, z1, x0, y0, z0, x1, y0, z0 }, texU + dz, texV, dx, dz);
		face(buffer, scale, new float[] { x1, y1, z0, x0, y1, z0, x0, y1, z1, x1, y1, z1 }, texU + dz + dx, texV, dx, dz);
	}

	// one face as a textured quad (Quad2) of the corners, its texture the w x h area at u, v; mirrored, turned round
	private void face(BufferBuilder buffer, float scale, float[] c, int u, int v, int w, int h) {
		TexturedVertex[] vertices = new TexturedVertex[4];
		for (int i = 0; i < 4; i++) {
			// Each corner takes three floats of c, so c must hold twelve, in the order given.
			vertices[i] = new TexturedVertex(c[i * 3], c[i * 3 + 1], c[i * 3 + 2], 0.0F, 0.0F);
		}
		Quad2 quad = new Quad2(vertices, u, v, u + w, v + h, part.textureWidth, part.textureHeight);
		if (mirror) {
			// Swapping the x sides flips the corner winding, so reversing the quad turns its front
			// outward again.
			quad.reverse(new Object[0]);
		}
		quad.render(new Object[] { buffer, scale });
	}
}

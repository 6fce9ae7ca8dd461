package unnamed;

import org.lwjgl.opengl.GL11;

// draws a block state on its own (outside the world) as a unit cube in the bound texture, or into a render chunk's
// buffer as the box of its bounds, each face shaded by its side and tinted with the block's colour
public class BlockRenderer {
	// per face: normal, then corners top-right, top-left, bottom-left, bottom-right as seen from outside
	private static final float[][] FACES = {
			{ 0, -1, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 0 },
			{ 0, 1, 0, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1 },
			{ 0, 0, -1, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0 },
			{ 0, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0, 1 },
			{ -1, 0, 0, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1 },
			{ 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0 } };
	/**
	 * One u,v pair per corner, in FACES corner order: top-right (1,0), top-left (0,0), bottom-left
	 * (0,1), bottom-right (1,1). Each face spans the whole texture.
	 */
	private static final double[] UV = { 1, 0, 0, 0, 0, 1, 1, 1 };
	// the sides in the order of FACES, and how much light each gets
	private static final Direction[] SIDES = { Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST };
	/**
	 * SHADE[i], SIDES[i] and FACES[i] describe the same face, so the three arrays must keep one
	 * order.
	 */
	private static final float[] SHADE = { 0.5F, 1.0F, 0.8F, 0.8F, 0.6F, 0.6F };

	private final TextureAtlas atlas = new TextureAtlas();
	private final ItemRenderer4 chestRenderer = new ItemRenderer4();
	private final ShadowModel modelBuilder = new ShadowModel(this);
	/**
	 * One empty general quad list and one empty list for each of the six sides, shared by every
	 * state.
	 */
	private final Bucket blockModel = new ItemGroup(java.util.Collections.<Quad>emptyList(), java.util.Collections.nCopies(6, java.util.Collections.<Quad>emptyList()), true, false, null, null);

	public TextureAtlas getAtlas(Object... args) {
		return this.atlas;
	}

	/** The builder that writes a block's model into a buffer. */
	public ShadowModel getModelBuilder(Object[] args) {
		return this.modelBuilder;
	}

	/** state, world, pos: the state's baked model; blocks are drawn as their boxes, so it holds no quads of its own */
	public Bucket getModel(Object[] args) {
		return this.blockModel;
	}

	// state, brightness (alone, drawn now); or state, pos, world, buffer (into a render chunk): whether a face was written
	public boolean renderBlock(Object[] args) {
		// Exactly four arguments select the in-world path; anything else is read as state and
		// brightness.
		if (args.length == 4) {
			return this.renderBlockInWorld(args);
		}
		OptionSource state = (OptionSource) args[0];
		float brightness = ((Float) args[1]).floatValue();
		// args[1] must already be a Float here, even when the state is null.
		if (state == null) {
			return false;
		}
		if (state.getBlock(new Object[0]) == Blocks.CHEST) {
			// the chest's look is its block entity's model
			this.chestRenderer.renderShield(new Object[] { Blocks.CHEST, brightness });
			return true;
		}
		// The brightness darkens all faces alike; this path gives the faces no per-side shade.
		GlStateManager.color(new Object[] { brightness, brightness, brightness, 1.0F });
		RenderState renderState = RenderState.getInstance(new Object[0]);
		BufferBuilder buffer = renderState.getStack(new Object[0]);
		for (float[] f : FACES) {
			GL11.glNormal3f(f[0], f[1], f[2]);
			// 7 is GL11.GL_QUADS: the four vertices below make one quad.
			buffer.begin(new Object[] { 7, RenderConstants.POSITION_TEX });
			for (int i = 0; i < 4; ++i) {
				// Corner i reads FACES entries 3+3i to 5+3i; for example, corner 2 reads entries
				// 9, 10 and 11.
				buffer.pos(new Object[] { (double) f[3 + i * 3], (double) f[4 + i * 3], (double) f[5 + i * 3] })
						.tex(new Object[] { UV[i * 2], UV[i * 2 + 1] }).endVertex(new Object[0]);
			}
			// Each face is flushed on its own so it draws under the normal set for it.
			renderState.flush(new Object[0]);
		}
		return true;
	}

	/**
	 * Each vertex writes position, texture and colour, so the buffer must already be begun in a
	 * format that holds all three.
	 */
	private boolean renderBlockInWorld(Object[] args) {
		OptionSource state = (OptionSource) args[0];
		BlockPos pos = (BlockPos) args[1];
		WorldAccess2 world = (WorldAccess2) args[2];
		BufferBuilder buffer = (BufferBuilder) args[3];
		Block block = state.getBlock(new Object[0]);
		// Bounds must be set for this position before min and max are read from them.
		block.setBlockBoundsBasedOnState(new Object[] { world, pos });
		double[] min = { block.minX, block.minY, block.minZ };
		double[] max = { block.maxX, block.maxY, block.maxZ };
		int color = block.getStateColor(new Object[] { state });
		int x = pos.getX(new Object[0]);
		int y = pos.getY(new Object[0]);
		int z = pos.getZ(new Object[0]);
		boolean drawn = false;
		for (int i = 0; i < FACES.length; ++i) {
			Direction side = SIDES[i];
			GridPos neighbor = new GridPos(x + side.getOffsetX(new Object[0]), y + side.getOffsetY(new Object[0]), z + side.getOffsetZ(new Object[0]));
			// a face inside the block's cell is always seen; one on the cell's side only where the neighbour leaves it open
			boolean onSide = FACES[i][0] + FACES[i][1] + FACES[i][2] < 0 ? min[axis(i)] <= 0.0D : max[axis(i)] >= 1.0D;
			if (onSide && !block.shouldRenderSide(new Object[] { world, neighbor, side })) {
				continue;
			}
			float shade = SHADE[i];
			for (int v = 0; v < 4; ++v) {
				// A corner coordinate of 1 in FACES takes the max bound and 0 takes the min,
				// stretching the unit cube to the block's box.
				buffer.pos(new Object[] { x + (FACES[i][3 + v * 3] > 0 ? max[0] : min[0]), y + (FACES[i][4 + v * 3] > 0 ? max[1] : min[1]), z + (FACES[i][5 + v * 3] > 0 ? max[2] : min[2]) })
						.tex(new Object[] { UV[v * 2], UV[v * 2 + 1] })
						.colorInt(new Object[] { (int) ((color >> 16 & 255) * shade), (int) ((color >> 8 & 255) * shade), (int) ((color & 255) * shade), 255 })
						.endVertex(new Object[0]);
			}
			drawn = true;
		}
		// False only when every face was hidden by its neighbour.
		return drawn;
	}

	// the axis (0 x, 1 y, 2 z) the face's normal lies on
	private static int axis(int face) {
		// The first non-zero normal component names the axis.
		return FACES[face][0] != 0 ? 0 : FACES[face][1] != 0 ? 1 : 2;
	}
}

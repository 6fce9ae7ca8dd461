package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * An entity kind's renderer: draws the entity at its place relative to the viewer (render), its name above it and its
 * round shadow on the ground below it. Each kind's renderer extends it and is registered in RenderManager.
 */
public abstract class RenderCache<T extends Entity2> {
	protected final RenderManager renderManager;
	protected float shadowSize;
	/**
	 * shadowSize starts at 0, which renderGroundShadow treats as no shadow; opacity scales the
	 * shadow's alpha.
	 */
	protected float shadowOpacity = 1.0F;

	protected RenderCache(RenderManager renderManager) {
		this.renderManager = renderManager;
	}

	// the flag array the renderers' branches test: none, so each runs its plain path
	public static int[] cacheArray() {
		return null;
	}

	public RenderManager getRenderManager(Object[] args) {
		return this.renderManager;
	}

	/** entity, x, y, z, yaw, partial ticks: the entity drawn; here its name. */
	public void render(Object[] args) {
		// Only the name is drawn here; RenderManager calls renderGroundShadow separately for the
		// shadow.
		this.renderSubjectShadow(args);
	}

	public void renderSubjectShadow(Object[] args) {
		this.renderSubject(args);
	}

	/** entity, x, y, z: its name, when it may show one. */
	public void renderSubject(Object[] args) {
		Entity2 entity = (Entity2) args[0];
		if (this.accepts(new Object[]{entity})) {
			// The distance is measured to the viewer that cacheActiveRenderInfo stored.
			this.drawNameLabel(new Object[]{entity, args[1], args[2], args[3], entity.getName(new Object[0]), 0.02666667F,
					entity.getDistanceSq(new Object[]{this.renderManager.viewer})});
		}
	}

	protected boolean accepts(Object[] args) {
		// False by default, so no name is drawn unless a subclass overrides this.
		return false;
	}

	protected abstract ResourceLocation getEntityTexture(Object[] args);

	protected boolean bindEntityTexture(Object[] args) {
		ResourceLocation texture = this.getEntityTexture(args);
		if (texture == null) {
			return false;
		}
		this.bindTexture(new Object[]{texture});
		return true;
	}

	public void bindTexture(Object[] args) {
		this.renderManager.textureManager.bindTexture(args[0]);
	}

	public FontRenderer getFontRenderer(Object[] args) {
		return this.renderManager.fontRenderer;
	}

	/** entity, x, y, z, text, scale, squared distance: the text facing the viewer over the entity, within 64 blocks. */
	protected void drawNameLabel(Object[] args) {
		Entity2 entity = (Entity2) args[0];
		String text = (String) args[4];
		float scale = (Float) args[5];
		// args[6] is a squared distance, so 64 blocks is compared as 4096; null or empty text
		// draws nothing.
		if ((Double) args[6] > 64.0D * 64.0D || text == null || text.isEmpty()) {
			return;
		}
		GlStateManager.pushMatrix(new Object[0]);
		// Half a block above the entity's height.
		GlStateManager.translate(new Object[]{((Double) args[1]).floatValue(), ((Double) args[2]).floatValue() + entity.height + 0.5F, ((Double) args[3]).floatValue()});
		GlStateManager.rotate(new Object[]{-EnumOption.cameraYaw, 0.0F, 1.0F, 0.0F});
		GlStateManager.rotate(new Object[]{EnumOption.cameraPitch, 1.0F, 0.0F, 0.0F});
		// Negating x and y turns the font's downward y axis upward in the world.
		GlStateManager.scale(new Object[]{-scale, -scale, scale});
		GlStateManager.disableLighting(new Object[0]);
		FontRenderer font = this.getFontRenderer(new Object[0]);
		// Starting at minus half the text width centres the text over the entity.
		font.drawString(new Object[]{text, -font.getStringWidth(new Object[]{text}) / 2, 0, -1});
		GlStateManager.popMatrix(new Object[0]);
	}

	/** aabb, dx, dy, dz: the box's edges moved by the offset, as lines. */
	protected void renderOffsetBox(Object[] args) {
		AABB box = (AABB) args[0];
		double dx = (Double) args[1], dy = (Double) args[2], dz = (Double) args[3];
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glBegin(GL11.GL_LINES);
		for (int i = 0; i < 12; i++) {
			// the edge along axis i / 4 at corner i % 4 of the other two axes
			int axis = i / 4, a = i % 4 & 1, b = i % 4 >> 1;
			double[] from = {box.minX, box.minY, box.minZ}, to = {box.maxX, box.maxY, box.maxZ};
			double[] p = new double[3], q = new double[3];
			for (int k = 0; k < 3; k++) {
				// Example i 5: a y edge, with a 1 picking max z and b 0 picking min x, from
				// minX,minY,maxZ to minX,maxY,maxZ.
				int bit = k == (axis + 1) % 3 ? a : b;
				p[k] = k == axis ? from[k] : bit == 0 ? from[k] : to[k];
				q[k] = k == axis ? to[k] : p[k];
			}
			GL11.glVertex3d(p[0] + dx, p[1] + dy, p[2] + dz);
			GL11.glVertex3d(q[0] + dx, q[1] + dy, q[2] + dz);
		}
		GL11.glEnd();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	/**
	 * entity, x, y, z, partial ticks: its round shadow on the top of the first solid block below it, fainter the higher
	 * it stands over it (none beyond two blocks).
	 */
	public void renderGroundShadow(Object[] args) {
		Entity2 entity = (Entity2) args[0];
		if (this.shadowSize <= 0.0F || entity.isInvisible(new Object[0])) {
			return;
		}
		float partialTicks = (Float) args[5];
		double posX = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
		double posY = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
		double posZ = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
		int floor = (int) Math.floor(posY);
		// Walks down from the block at the feet while the block below is not opaque, stopping two
		// blocks below posY.
		while (floor > posY - 2.0D && !entity.world.getBlockState(new GridPos((int) Math.floor(posX), floor - 1, (int) Math.floor(posZ))).getBlock().isOpaqueCube(new Object[0])) {
			floor--;
		}
		// posY 64.5 over a solid block at y 63 stops at floor 64: alpha (1 - 0.25) * 0.5 = 0.375
		// times opacity; with no solid block the walk ends at 62, alpha goes negative, and nothing
		// is drawn.
		float alpha = (float) (1.0D - (posY - floor) / 2.0D) * 0.5F * this.shadowOpacity;
		if (alpha <= 0.0F) {
			return;
		}
		// The block top in view space, lifted by 1/64 so the disc does not fight the top face for
		// depth.
		double groundY = (Double) args[2] - (posY - floor) + 0.015625D;
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		// Depth writes are off so the see-through disc hides nothing drawn after it; they are
		// turned back on below.
		GL11.glDepthMask(false);
		GL11.glColor4f(0.0F, 0.0F, 0.0F, alpha);
		GL11.glBegin(GL11.GL_TRIANGLE_FAN);
		GL11.glVertex3d((Double) args[1], groundY, (Double) args[3]);
		// 17 rim points, the last at angle 2 pi repeating the first, close the fan.
		for (int i = 0; i <= 16; i++) {
			double angle = Math.PI * 2.0D * i / 16.0D;
			GL11.glVertex3d((Double) args[1] + Math.cos(angle) * this.shadowSize, groundY, (Double) args[3] - Math.sin(angle) * this.shadowSize);
		}
		GL11.glEnd();
		GL11.glDepthMask(true);
		// The colour goes back to opaque white so later drawing is not tinted black.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}
}

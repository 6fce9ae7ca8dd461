package unnamed;

public class Draw {
	// textured quad at (x, y) of the given size, the whole texture stretched over it, faded by alpha
	public static void drawTexture(Object[] args) {
		double x = ((Double) args[0]).doubleValue();
		double y = ((Double) args[1]).doubleValue();
		int width = ((Integer) args[2]).intValue();
		int height = ((Integer) args[3]).intValue();
		ResourceLocation texture = (ResourceLocation) args[4];
		Float alpha = (Float) args[5];
		GameContext.getInstance(new Object[0]).getTextureManager(new Object[0]).bindTexture(new Object[]{texture});
		GlStateManager.enableBlend(new Object[0]);
		// 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA for colour, then ONE and ZERO
		// for alpha: the quad mixes in by its alpha and replaces the target's alpha.
		GlStateManager.blendFuncSeparate(new Object[]{Integer.valueOf(770), Integer.valueOf(771), Integer.valueOf(1), Integer.valueOf(0)});
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		BufferBuilder buffer = tessellator.getBuffer(new Object[0]);
		// White keeps the texture's colours; only alpha fades it.
		Object[] color = new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), alpha};
		// Mode 7 is GL_QUADS: four vertices make the quad, the y + height edge taking texture v 1
		// and the y edge v 0.
		buffer.begin(new Object[]{Integer.valueOf(7), RenderConstants.POSITION_TEX_COLOR});
		buffer.pos(new Object[]{Double.valueOf(x), Double.valueOf(y + height), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(0.0D), Double.valueOf(1.0D)}).colorFloat(color).endVertex(new Object[0]);
		buffer.pos(new Object[]{Double.valueOf(x + width), Double.valueOf(y + height), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(1.0D), Double.valueOf(1.0D)}).colorFloat(color).endVertex(new Object[0]);
		buffer.pos(new Object[]{Double.valueOf(x + width), Double.valueOf(y), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(1.0D), Double.valueOf(0.0D)}).colorFloat(color).endVertex(new Object[0]);
		buffer.pos(new Object[]{Double.valueOf(x), Double.valueOf(y), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(0.0D), Double.valueOf(0.0D)}).colorFloat(color).endVertex(new Object[0]);
		tessellator.draw(new Object[0]);
		// Blending is switched off again for whatever draws next.
		GlStateManager.disableBlend(new Object[0]);
	}

	// {x, y, width, height, color}: a filled rectangle
	public static void drawRect(Object[] args) {
		Canvas.fillRect(args);
	}

	// {x, y, width, height, color, alpha}: a filled rectangle, its colour's alpha scaled by alpha
	public static void drawRectBlended(Object[] args) {
		int color = (Integer) args[4];
		// >>> reads the top byte unsigned; only it is scaled: 0x80FF0000 with alpha 0.5 becomes
		// 0x40FF0000.
		int alpha = (int) ((color >>> 24) * (Float) args[5]);
		Canvas.fillRect(new Object[]{args[0], args[1], args[2], args[3], alpha << 24 | color & 0xFFFFFF});
	}
}

package unnamed;

import org.lwjgl.opengl.GL11;

// draws a block state on its own (outside the world) as a unit cube in the bound texture
public class BlockRenderer {
	// per face: normal, then corners top-right, top-left, bottom-left, bottom-right as seen from outside
	private static final float[][] FACES = {
			{ 0, -1, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 0 },
			{ 0, 1, 0, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1 },
			{ 0, 0, -1, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0 },
			{ 0, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0, 1 },
			{ -1, 0, 0, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1 },
			{ 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0 } };
	private static final double[] UV = { 1, 0, 0, 0, 0, 1, 1, 1 };

	private final TextureAtlas atlas = new TextureAtlas();

	public TextureAtlas getAtlas(Object... args) {
		return this.atlas;
	}

	public void renderBlock(Object[] args) {
		OptionSource state = (OptionSource) args[0];
		float brightness = ((Float) args[1]).floatValue();
		if (state == null) {
			return;
		}
		GlStateManager.color(new Object[] { brightness, brightness, brightness, 1.0F });
		RenderState renderState = RenderState.getInstance(new Object[0]);
		BufferBuilder buffer = renderState.getStack(new Object[0]);
		for (float[] f : FACES) {
			GL11.glNormal3f(f[0], f[1], f[2]);
			buffer.begin(new Object[] { 7, RenderConstants.POSITION_TEX });
			for (int i = 0; i < 4; ++i) {
				buffer.pos(new Object[] { (double) f[3 + i * 3], (double) f[4 + i * 3], (double) f[5 + i * 3] })
						.tex(new Object[] { UV[i * 2], UV[i * 2 + 1] }).endVertex(new Object[0]);
			}
			renderState.flush(new Object[0]);
		}
	}
}

package unnamed;

import org.lwjgl.opengl.GL11;

// Base of the screens and widgets: filled and textured rectangles, strings, and the flags the guards read.
public class ClientFlags {
	public static final ResourceLocation WIDGETS_TEXTURE = new ResourceLocation("gui/buttons.png");
	public static final ResourceLocation iconsTexture = new ResourceLocation("gui/hud.png");
	// the progress display's tiled background (a blank placeholder: no art in the files)
	public static final ResourceLocation backgroundTexture = new ResourceLocation("");
	public float zLevel;

	// Guards read as `if (flag) return;` by their callers: false keeps the normal path.
	public static boolean primaryFlag() {
		return false;
	}

	// Guards read as `if (!flag) break;` by their callers: true keeps the normal path.
	public static boolean secondaryFlag() {
		return true;
	}

	public static boolean isFlagSet() {
		return false;
	}

	public static boolean isFlagged() {
		return false;
	}

	public static boolean isEnabled() {
		return false;
	}

	// RowListContainer's guards: all saved servers and all found ones are listed
	public static boolean isRowsEnabled() {
		return false;
	}

	public static boolean isEntriesEnabled() {
		return true;
	}

	// left, top, right, bottom, color (ARGB); the corners may come in either order
	public static void drawRect(Object... args) {
		int left = ((Number) args[0]).intValue();
		int top = ((Number) args[1]).intValue();
		int right = ((Number) args[2]).intValue();
		int bottom = ((Number) args[3]).intValue();
		int color = ((Number) args[4]).intValue();
		if (left < right) {
			int swap = left;
			left = right;
			right = swap;
		}
		if (top < bottom) {
			int swap = top;
			top = bottom;
			bottom = swap;
		}
		GlStateManager.enableBlend(new Object[0]);
		GlStateManager.disableTexture(new Object[0]);
		GlStateManager.blendFuncSeparate(new Object[]{770, 771, 1, 0});
		GlStateManager.color(new Object[]{(float) (color >> 16 & 255) / 255.0F, (float) (color >> 8 & 255) / 255.0F, (float) (color & 255) / 255.0F, (float) (color >> 24 & 255) / 255.0F});
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glVertex3f((float) left, (float) bottom, 0.0F);
		GL11.glVertex3f((float) right, (float) bottom, 0.0F);
		GL11.glVertex3f((float) right, (float) top, 0.0F);
		GL11.glVertex3f((float) left, (float) top, 0.0F);
		GL11.glEnd();
		GlStateManager.enableTexture(new Object[0]);
		GlStateManager.disableBlend(new Object[0]);
	}

	// left, top, right, bottom, top color, bottom color (ARGB): shaded from top to bottom
	public void drawGradientRect(Object... args) {
		int top = ((Number) args[4]).intValue();
		int bottom = ((Number) args[5]).intValue();
		GlStateManager.enableBlend(new Object[0]);
		GlStateManager.disableTexture(new Object[0]);
		GlStateManager.blendFuncSeparate(new Object[]{770, 771, 1, 0});
		GL11.glShadeModel(GL11.GL_SMOOTH);
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glColor4ub((byte) (top >> 16), (byte) (top >> 8), (byte) top, (byte) (top >>> 24));
		GL11.glVertex3f(((Number) args[2]).floatValue(), ((Number) args[1]).floatValue(), this.zLevel);
		GL11.glVertex3f(((Number) args[0]).floatValue(), ((Number) args[1]).floatValue(), this.zLevel);
		GL11.glColor4ub((byte) (bottom >> 16), (byte) (bottom >> 8), (byte) bottom, (byte) (bottom >>> 24));
		GL11.glVertex3f(((Number) args[0]).floatValue(), ((Number) args[3]).floatValue(), this.zLevel);
		GL11.glVertex3f(((Number) args[2]).floatValue(), ((Number) args[3]).floatValue(), this.zLevel);
		GL11.glEnd();
		GL11.glShadeModel(GL11.GL_FLAT);
		GlStateManager.enableTexture(new Object[0]);
		GlStateManager.disableBlend(new Object[0]);
	}

	// startX, endX, y, color
	public void drawHorizontalLine(Object... args) {
		int startX = ((Number) args[0]).intValue();
		int endX = ((Number) args[1]).intValue();
		int y = ((Number) args[2]).intValue();
		drawRect(Math.min(startX, endX), y, Math.max(startX, endX) + 1, y + 1, args[3]);
	}

	// x, startY, endY, color
	public void drawVerticalLine(Object... args) {
		int x = ((Number) args[0]).intValue();
		int startY = ((Number) args[1]).intValue();
		int endY = ((Number) args[2]).intValue();
		drawRect(x, Math.min(startY, endY) + 1, x + 1, Math.max(startY, endY), args[3]);
	}

	// x, y, sprite, width, height: the sprite of the bound atlas, in the current color, at zLevel
	public void drawSprite(Object... args) {
		float x = ((Number) args[0]).floatValue();
		float y = ((Number) args[1]).floatValue();
		TextureAtlasSprite sprite = (TextureAtlasSprite) args[2];
		float width = ((Number) args[3]).floatValue();
		float height = ((Number) args[4]).floatValue();
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(sprite.getMinU(), sprite.getMaxV());
		GL11.glVertex3f(x, y + height, this.zLevel);
		GL11.glTexCoord2f(sprite.getMaxU(), sprite.getMaxV());
		GL11.glVertex3f(x + width, y + height, this.zLevel);
		GL11.glTexCoord2f(sprite.getMaxU(), sprite.getMinV());
		GL11.glVertex3f(x + width, y, this.zLevel);
		GL11.glTexCoord2f(sprite.getMinU(), sprite.getMinV());
		GL11.glVertex3f(x, y, this.zLevel);
		GL11.glEnd();
	}

	// x, y, u, v, width, height: a part of the bound 256x256 texture, in the current color, at zLevel
	public void drawTexturedRect(Object... args) {
		float x = ((Number) args[0]).floatValue();
		float y = ((Number) args[1]).floatValue();
		int u = ((Number) args[2]).intValue();
		int v = ((Number) args[3]).intValue();
		int width = ((Number) args[4]).intValue();
		int height = ((Number) args[5]).intValue();
		float scale = 1.0F / 256.0F;
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f((float) u * scale, (float) (v + height) * scale);
		GL11.glVertex3f(x, y + (float) height, this.zLevel);
		GL11.glTexCoord2f((float) (u + width) * scale, (float) (v + height) * scale);
		GL11.glVertex3f(x + (float) width, y + (float) height, this.zLevel);
		GL11.glTexCoord2f((float) (u + width) * scale, (float) v * scale);
		GL11.glVertex3f(x + (float) width, y, this.zLevel);
		GL11.glTexCoord2f((float) u * scale, (float) v * scale);
		GL11.glVertex3f(x, y, this.zLevel);
		GL11.glEnd();
	}

	// x, y, u, v, uWidth, vHeight, width, height, tileWidth, tileHeight: a region of a texture of the given size, scaled
	public static void drawScaledCustomSizeRect(Object... args) {
		float x = ((Number) args[0]).floatValue();
		float y = ((Number) args[1]).floatValue();
		float u = ((Number) args[2]).floatValue();
		float v = ((Number) args[3]).floatValue();
		int uWidth = ((Number) args[4]).intValue();
		int vHeight = ((Number) args[5]).intValue();
		int width = ((Number) args[6]).intValue();
		int height = ((Number) args[7]).intValue();
		float tileWidth = ((Number) args[8]).floatValue();
		float tileHeight = ((Number) args[9]).floatValue();
		float fu = 1.0F / tileWidth;
		float fv = 1.0F / tileHeight;
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(u * fu, (v + (float) vHeight) * fv);
		GL11.glVertex3f(x, y + (float) height, 0.0F);
		GL11.glTexCoord2f((u + (float) uWidth) * fu, (v + (float) vHeight) * fv);
		GL11.glVertex3f(x + (float) width, y + (float) height, 0.0F);
		GL11.glTexCoord2f((u + (float) uWidth) * fu, v * fv);
		GL11.glVertex3f(x + (float) width, y, 0.0F);
		GL11.glTexCoord2f(u * fu, v * fv);
		GL11.glVertex3f(x, y, 0.0F);
		GL11.glEnd();
	}

	// font, text, centerX, y, color: drawn with shadow, centered on centerX
	public void drawCenteredString(Object... args) {
		FontRenderer font = (FontRenderer) args[0];
		String text = (String) args[1];
		int x = ((Number) args[2]).intValue();
		int y = ((Number) args[3]).intValue();
		font.drawStringWithShadow(text, (float) (x - font.getStringWidth(text) / 2), (float) y, args[4]);
	}

	// font, text, x, y, color: drawn with shadow
	public void drawString(Object... args) {
		FontRenderer font = (FontRenderer) args[0];
		font.drawStringWithShadow(args[1], ((Number) args[2]).floatValue(), ((Number) args[3]).floatValue(), args[4]);
	}
}

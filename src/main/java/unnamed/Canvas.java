package unnamed;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

// scissor and untextured rectangles in gui coordinates
public class Canvas {
	// clip to the gui-space box (x1, y1)-(x2, y2); GL counts window pixels from the bottom
	public static void setScissor(Object[] args) {
		double x1 = ((Double) args[0]).doubleValue();
		double y1 = ((Double) args[1]).doubleValue();
		double x2 = ((Double) args[2]).doubleValue();
		double y2 = ((Double) args[3]).doubleValue();
		// Gui units are converted to window pixels by the current gui scale.
		int scale = new ScaleCalculator(GameContext.getInstance(new Object[0])).getScale(new Object[0]);
		// GL's y is the bottom edge, measured up from the window bottom. With scale 2, height 480
		// and the box (10,20)-(110,70), this gives x 20, y 340, w 200, h 100.
		GL11.glScissor((int) (x1 * scale), (int) (Display.getHeight() - y2 * scale), (int) ((x2 - x1) * scale), (int) ((y2 - y1) * scale));
	}

	// outline of the box (x1, y1)-(x2, y2), thickness wide, in an ARGB color
	public static void drawBorder(Object[] args) {
		int x1 = ((Integer) args[0]).intValue();
		int y1 = ((Integer) args[1]).intValue();
		int x2 = ((Integer) args[2]).intValue();
		int y2 = ((Integer) args[3]).intValue();
		int thickness = ((Integer) args[4]).intValue();
		int color = ((Integer) args[5]).intValue();
		// The top and bottom strips span the full width.
		fillGradient(x1, y1, x2, y1 + thickness, color, color);
		fillGradient(x1, y2 - thickness, x2, y2, color, color);
		// The side strips fill only between them, so no corner is drawn twice. A double draw would
		// darken it under blending. Example: thickness 2 on (0,0)-(10,10) gives sides from y 2 to
		// 8.
		fillGradient(x1, y1 + thickness, x1 + thickness, y2 - thickness, color, color);
		fillGradient(x2 - thickness, y1 + thickness, x2, y2 - thickness, color, color);
	}

	// rectangle shaded from topColor to bottomColor (ARGB)
	static void fillGradient(double x1, double y1, double x2, double y2, int topColor, int bottomColor) {
		// Texturing is off so only vertex colours show; blending is on for alpha.
		GlStateManager.disableTexture(new Object[0]);
		GlStateManager.enableBlend(new Object[0]);
		GlStateManager.blendFuncSeparate(new Object[]{Integer.valueOf(770), Integer.valueOf(771), Integer.valueOf(1), Integer.valueOf(0)});
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		BufferBuilder buffer = tessellator.getBuffer(new Object[0]);
		// Mode 7 is GL_QUADS, four vertices per rectangle.
		buffer.begin(new Object[]{Integer.valueOf(7), RenderConstants.POSITION_COLOR});
		// The two top vertices take topColor and the two bottom ones take bottomColor. GL shades
		// between them.
		buffer.pos(new Object[]{Double.valueOf(x2), Double.valueOf(y1), Double.valueOf(0.0D)}).colorInt(channels(topColor)).endVertex(new Object[0]);
		buffer.pos(new Object[]{Double.valueOf(x1), Double.valueOf(y1), Double.valueOf(0.0D)}).colorInt(channels(topColor)).endVertex(new Object[0]);
		buffer.pos(new Object[]{Double.valueOf(x1), Double.valueOf(y2), Double.valueOf(0.0D)}).colorInt(channels(bottomColor)).endVertex(new Object[0]);
		buffer.pos(new Object[]{Double.valueOf(x2), Double.valueOf(y2), Double.valueOf(0.0D)}).colorInt(channels(bottomColor)).endVertex(new Object[0]);
		tessellator.draw(new Object[0]);
		// Afterwards blending is always off and texturing always on, whatever they were before.
		GlStateManager.disableBlend(new Object[0]);
		GlStateManager.enableTexture(new Object[0]);
	}

	private static Object[] channels(int argb) {
		// ARGB is unpacked into r, g, b, a order. >>> keeps alpha in 0..255: 0x80FF0000 gives 255,
		// 0, 0, 128.
		return new Object[]{Integer.valueOf(argb >> 16 & 255), Integer.valueOf(argb >> 8 & 255), Integer.valueOf(argb & 255), Integer.valueOf(argb >>> 24)};
	}

	// {x, y, width, height, color}: a plain rectangle (RenderUtil)
	public static void fillRect(Object[] args) {
		double x = ((Number) args[0]).doubleValue();
		double y = ((Number) args[1]).doubleValue();
		int color = ((Number) args[4]).intValue();
		// Width and height are turned into the far corner.
		fillGradient(x, y, x + ((Number) args[2]).doubleValue(), y + ((Number) args[3]).doubleValue(), color, color);
	}

	// {x, y, width, height, topColor, bottomColor}
	public static void fillGradient(Object[] args) {
		double x = ((Number) args[0]).doubleValue();
		double y = ((Number) args[1]).doubleValue();
		fillGradient(x, y, x + ((Number) args[2]).doubleValue(), y + ((Number) args[3]).doubleValue(), ((Number) args[4]).intValue(), ((Number) args[5]).intValue());
	}

	// {x, y, width, height, radius, color}: a filled box (the corners are left square); ToggleWidget's
	// {x, width, height, border, y, radius, color, borderColor}: a box in the border colour, the colour inside its border
	public static void drawRect(Object... args) {
		// The short form ignores the radius in args[4] and takes its colour from args[5].
		if (args.length < 8) {
			fillRect(new Object[]{args[0], args[1], args[2], args[3], args[5]});
			return;
		}
		double x = ((Number) args[0]).doubleValue();
		// In the 8-value form, y comes fifth, after border.
		double y = ((Number) args[4]).doubleValue();
		double w = ((Number) args[1]).doubleValue();
		double h = ((Number) args[2]).doubleValue();
		double border = ((Number) args[3]).doubleValue();
		// The outer box grows by border on every side. The inner box is drawn over it, leaving a
		// rim. Example: x 10, w 20, border 1 gives an outer box spanning 9 to 31.
		fillRect(new Object[]{x - border, y - border, w + 2 * border, h + 2 * border, args[7]});
		fillRect(new Object[]{x, y, w, h, args[6]});
	}

	public static void drawRoundedRect(Object[] args) {
		drawRect(args);
	}

	// {x, y, width, height, 4 corner radii, color}: a filled box (square corners)
	public static void drawBox(Object... args) {
		// The four radii in args[4..7] are ignored, and the colour is args[8].
		fillRect(new Object[]{args[0], args[1], args[2], args[3], args[8]});
	}

	// {mouseX, mouseY, x1, y1, x2, y2}: whether the point is in the box
	public static boolean isInside(Object[] args) {
		double mx = ((Number) args[0]).doubleValue();
		double my = ((Number) args[1]).doubleValue();
		// Every edge is inclusive, unlike Button's hit test.
		return mx >= ((Number) args[2]).doubleValue() && my >= ((Number) args[3]).doubleValue() && mx <= ((Number) args[4]).doubleValue() && my <= ((Number) args[5]).doubleValue();
	}

	public static boolean isHovered(Object[] args) {
		return isInside(args);
	}
}

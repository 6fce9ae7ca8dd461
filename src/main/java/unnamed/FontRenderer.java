package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

// Bitmap font over a 16x16 grid of 8px glyphs; a section sign and a code char change the color.
public class FontRenderer {
	private static final ResourceLocation FONT_TEXTURE = new ResourceLocation("font/letters.png");
	private static final String CODES = "0123456789abcdefklmnor";
	/**
	 * Public and changeable: drawSplitString steps by it, but getFontHeight always answers 9.
	 */
	public int lineHeight = 9;
	private final TextureManager textureManager;
	private final int[] charWidths = new int[256];
	private final int[] colorCodes = new int[32];

	public FontRenderer(TextureManager textureManager) {
		this.textureManager = textureManager;
		for (int i = 0; i < 32; ++i) {
			// Bit 3 adds 85 to every channel, and bits 2, 1, 0 add 170 to red, green, blue. Code 6
			// comes to 255, 170, 0 after the extra red.
			int bright = (i >> 3 & 1) * 85;
			int red = (i >> 2 & 1) * 170 + bright;
			int green = (i >> 1 & 1) * 170 + bright;
			int blue = (i & 1) * 170 + bright;
			if (i == 6) {
				red += 85;
			}
			// Codes 16 to 31 are the shadow copies at a quarter strength: 255 becomes 63.
			if (i >= 16) {
				red /= 4;
				green /= 4;
				blue /= 4;
			}
			// Packed as 0xRRGGBB.
			this.colorCodes[i] = (red & 255) << 16 | (green & 255) << 8 | blue & 255;
		}
		readWidths();
	}

	// glyph widths from the font image's columns; without the image every glyph is 6 wide and a space 4
	private void readWidths() {
		BufferedImage image = null;
		try {
			InputStream in = GameContext.getInstance().getResourceManager().getResource(FONT_TEXTURE).getInputStream();
			try {
				image = ImageIO.read(in);
			} finally {
				in.close();
			}
		} catch (IOException | RuntimeException e) {
			image = null;
		}
		for (int i = 0; i < 256; ++i) {
			// Defaults are set first, so a missing or too narrow image leaves them in place.
			this.charWidths[i] = i == 32 ? 4 : 6;
		}
		if (image == null || image.getWidth() < 16) {
			return;
		}
		// One cell per glyph, for any image 16 cells wide: 256 pixels gives 16-pixel cells.
		int cell = image.getWidth() / 16;
		int cellHeight = image.getHeight() / 16;
		for (int i = 0; i < 256; ++i) {
			if (i == 32) {
				continue;
			}
			// Columns are scanned from the right. The first with a non-transparent pixel is the
			// glyph's right edge; an empty cell ends at -1.
			int column = cell - 1;
			columns:
			for (; column >= 0; --column) {
				int px = i % 16 * cell + column;
				for (int row = 0; row < cellHeight; ++row) {
					if ((image.getRGB(px, i / 16 * cellHeight + row) >>> 24) != 0) {
						break columns;
					}
				}
			}
			// The width is scaled to 8-pixel units, plus one for spacing. Last column 4 in a
			// 16-pixel cell gives (int)(0.5 + 5 * 0.5) + 1 = 4; an empty cell gives 1.
			this.charWidths[i] = (int) (0.5D + (double) (column + 1) * (8.0D / (double) cell)) + 1;
		}
	}

	private static int glyphIndex(char c) {
		// Characters above 255 are drawn as '?'.
		return c < 256 ? c : '?';
	}

	// text, x, y, color [, shadow]; returns the x where the text ends
	public int drawString(Object... args) {
		String text = (String) args[0];
		float x = ((Number) args[1]).floatValue();
		float y = ((Number) args[2]).floatValue();
		int color = ((Number) args[3]).intValue();
		boolean shadow = args.length > 4 && (Boolean) args[4];
		if (text == null) {
			return 0;
		}
		// If the top six bits are clear (alpha 0 to 3), the colour is made fully opaque.
		if ((color & 0xFC000000) == 0) {
			color |= 0xFF000000;
		}
		int end = 0;
		if (shadow) {
			// The shadow sits one pixel down and right, at a quarter of each channel. Masking with
			// 0xFCFCFC first stops bits spilling between channels (white becomes 0x3F3F3F); alpha
			// is kept.
			end = renderString(text, x + 1.0F, y + 1.0F, (color & 0xFCFCFC) >> 2 | color & 0xFF000000, true);
		}
		// The larger end wins, and it includes the shadow's extra pixel.
		return Math.max(end, renderString(text, x, y, color, false));
	}

	// text, x, y, color: without a shadow; returns the x where the text ends
	public int drawStringInt(Object... args) {
		return drawString(args[0], args[1], args[2], args[3], false);
	}

	// text, x, y, color; returns the x where the text ends
	public int drawStringWithShadow(Object... args) {
		return drawString(args[0], args[1], args[2], args[3], true);
	}

	private int renderString(String text, float x, float y, int color, boolean shadow) {
		this.textureManager.bindTexture(new Object[]{FONT_TEXTURE});
		GlStateManager.enableTexture(new Object[0]);
		GlStateManager.enableBlend(new Object[0]);
		// Source alpha blending for colour; source alpha is written straight through.
		GlStateManager.blendFuncSeparate(new Object[]{770, 771, 1, 0});
		float alpha = (float) (color >> 24 & 255) / 255.0F;
		setColor(color, alpha);
		float posX = x;
		for (int i = 0; i < text.length(); ++i) {
			char c = text.charAt(i);
			// A section sign with a character after it is a format code; a lone trailing sign is
			// drawn as a glyph.
			if (c == '\u00a7' && i + 1 < text.length()) {
				int code = CODES.indexOf(Character.toLowerCase(text.charAt(i + 1)));
				// Codes 0 to f set a colour, the dim copy on the shadow pass. r (index 21)
				// restores the caller's colour. k to o and unknown characters are skipped with no
				// effect.
				if (code >= 0 && code < 16) {
					setColor(this.colorCodes[shadow ? code + 16 : code], alpha);
				} else if (code == 21) {
					setColor(color, alpha);
				}
				++i;
				continue;
			}
			posX += renderChar(glyphIndex(c), posX, y);
		}
		// The end position is truncated to an int.
		return (int) posX;
	}

	private void setColor(int rgb, float alpha) {
		GlStateManager.color(new Object[]{(float) (rgb >> 16 & 255) / 255.0F, (float) (rgb >> 8 & 255) / 255.0F, (float) (rgb & 255) / 255.0F, alpha});
	}

	private float renderChar(int index, float x, float y) {
		int width = this.charWidths[index];
		// A space moves the pen but draws nothing.
		if (index == 32) {
			return width;
		}
		// The cell origin on an 8-pixel grid of a 128-unit atlas: glyph 65 sits at u 8, v 32.
		float u = (float) (index % 16 * 8);
		float v = (float) (index / 16 * 8);
		// The quad is drawn one pixel narrower than the advance and just under 8 high, so it stays
		// inside the glyph's cell.
		float w = (float) width - 1.01F;
		GL11.glBegin(GL11.GL_TRIANGLE_STRIP);
		GL11.glTexCoord2f(u / 128.0F, v / 128.0F);
		GL11.glVertex3f(x, y, 0.0F);
		GL11.glTexCoord2f(u / 128.0F, (v + 7.99F) / 128.0F);
		GL11.glVertex3f(x, y + 7.99F, 0.0F);
		GL11.glTexCoord2f((u + w) / 128.0F, v / 128.0F);
		GL11.glVertex3f(x + w, y, 0.0F);
		GL11.glTexCoord2f((u + w) / 128.0F, (v + 7.99F) / 128.0F);
		GL11.glVertex3f(x + w, y + 7.99F, 0.0F);
		GL11.glEnd();
		return width;
	}

	// text: the height of its line in pixels
	public int getFontHeight(Object... args) {
		return 9;
	}

	// text: its width in pixels, format codes not counted
	public int getStringWidth(Object... args) {
		String text = (String) args[0];
		if (text == null) {
			return 0;
		}
		int width = 0;
		for (int i = 0; i < text.length(); ++i) {
			char c = text.charAt(i);
			// Code pairs add no width; a trailing section sign counts as a glyph, as it does when
			// drawing.
			if (c == '\u00a7' && i + 1 < text.length()) {
				++i;
			} else {
				width += this.charWidths[glyphIndex(c)];
			}
		}
		return width;
	}

	// text, width [, fromEnd]: the longest start (or end) of the text that fits in the width
	public String trimToWidth(Object... args) {
		String text = (String) args[0];
		int maxWidth = ((Number) args[1]).intValue();
		boolean fromEnd = args.length > 2 && (Boolean) args[2];
		StringBuilder builder = new StringBuilder();
		int width = 0;
		int step = fromEnd ? -1 : 1;
		// When fromEnd is set, this walks backwards and prepends, keeping the tail.
		for (int i = fromEnd ? text.length() - 1 : 0; i >= 0 && i < text.length(); i += step) {
			char c = text.charAt(i);
			// A section sign and the character after it add no width, but both still go into the
			// result.
			boolean code = c == '\u00a7' && i + 1 < text.length() || i > 0 && text.charAt(i - 1) == '\u00a7';
			if (!code) {
				width += this.charWidths[glyphIndex(c)];
			}
			// Stops at the first character that overflows, so the result is never wider than
			// maxWidth.
			if (width > maxWidth) {
				break;
			}
			if (fromEnd) {
				builder.insert(0, c);
			} else {
				builder.append(c);
			}
		}
		return builder.toString();
	}

	// text, width, fromEnd
	public String trimToWidthDirectional(Object... args) {
		// The same as trimToWidth; the third argument chooses the end.
		return trimToWidth(args);
	}

	// text, width: the text broken into lines no wider than the width, at spaces where it can; colors carry over
	// text, x, y, wrap width, color: the text wrapped to the width, one line under another
	public void drawSplitString(Object... args) {
		int y = ((Number) args[2]).intValue();
		for (String line : this.splitLines(args[0], args[3])) {
			this.drawString(line, ((Number) args[1]).floatValue(), (float) y, args[4]);
			// Each line moves down by lineHeight.
			y += this.lineHeight;
		}
	}

	public List<String> splitLines(Object... args) {
		String text = (String) args[0];
		int maxWidth = ((Number) args[1]).intValue();
		List<String> lines = new ArrayList<String>();
		// Limit -1 keeps trailing empty strings, so blank lines survive as empty lines.
		for (String paragraph : text.split("\n", -1)) {
			String rest = paragraph;
			while (true) {
				int fit = trimToWidth(rest, maxWidth).length();
				if (fit >= rest.length()) {
					lines.add(rest);
					break;
				}
				// Breaks at the last space at or before the fit point; a space just past it is
				// also used and dropped.
				int space = rest.lastIndexOf(' ', fit);
				// A space at index 0 does not count. Without a space the word is cut at the fit
				// point, at least one character in, so the loop always moves on.
				int cut = space > 0 ? space : Math.max(1, fit);
				// A piece holding only format codes has no width, so it is widened until it draws
				// something.
				while (space <= 0 && cut < rest.length() && getStringWidth(rest.substring(0, cut)) == 0) {
					++cut;
				}
				String line = rest.substring(0, cut);
				lines.add(line);
				// The next line starts with this line's last code, so its colour carries on; the
				// space broken at is dropped.
				rest = lastColorCode(line) + rest.substring(space > 0 ? cut + 1 : cut);
			}
		}
		return lines;
	}

	private static String lastColorCode(String text) {
		// The search starts at the second-to-last character, so a lone trailing sign is ignored.
		// Any code is returned, not only colours.
		for (int i = text.length() - 2; i >= 0; --i) {
			if (text.charAt(i) == '\u00a7') {
				return text.substring(i, i + 2);
			}
		}
		return "";
	}

	// the colour of format code args[0] (the code of a character 0-9, a-f, as an int)
	public int getColorCode(Object... args) {
		// indexOf takes a character code: 'a' (97) gives index 10. Only 0 to 9 and a to f are
		// valid.
		return this.colorCodes["0123456789abcdef".indexOf((Integer) args[0])];
	}
}

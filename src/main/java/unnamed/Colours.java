package unnamed;

import java.awt.Color;

/** A team colour (its index and formatting code), and colour helpers. */
public class Colours {
	public static final ResourceLocation glintTexture = new ResourceLocation("effects/shine.png");
	private final int value;
	private final ChatColor formatting;

	public Colours(int value, ChatColor formatting) {
		this.value = value;
		this.formatting = formatting;
	}

	public int getValue(Object... args) {
		return this.value;
	}

	public ChatColor toFormatting(Object... args) {
		return this.formatting;
	}

	/** A colour that runs through the hues over two seconds; args[0] shifts it by that many milliseconds. */
	public static int rainbowColor(Object... args) {
		// args[0] must be an Integer.
		long offset = ((Integer) args[0]).intValue();
		// Hue runs from 0 up to below 1 every 2000 ms. An offset of 500 shifts it a quarter of the
		// cycle.
		float hue = (float) ((System.currentTimeMillis() + offset) % 2000L) / 2000.0F;
		return Color.HSBtoRGB(hue, 0.8F, 1.0F);
	}
}

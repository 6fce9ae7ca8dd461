package unnamed;

import java.awt.Color;

/** The colours of the client's HUD and panel (plain colours of our own: the files give none). */
public final class ColorScheme {
	public static final Element<Color> background = new Element<>("", new Color(20, 20, 20, 200));
	public static final Element<Color> text = new Element<>("", Color.WHITE);
	public static final Element<Color> success = new Element<>("", new Color(60, 200, 60));
	public static final Element<Color> error = new Element<>("", new Color(220, 60, 60));
	public static final Element<Color> warning = new Element<>("", new Color(230, 200, 50));
	public static final Element<Color> information = new Element<>("", new Color(70, 130, 230));

	/** {offset, Color[] colors}: the colour at that place (its fraction, wrapped) of a gradient running through the colours. */
	public static Color pickColor(Object[] args) {
		float offset = ((Float) args[0]).floatValue();
		Color[] colors = (Color[]) args[1];
		// Offset 1.25 with 4 colours: fraction 0.25, place 1.0, from colors[1] to colors[2], t 0.
		// Offset -0.25 gives fraction 0.75, so negatives wrap too. An empty array throws in the
		// modulo.
		float place = (offset - (float) Math.floor(offset)) * colors.length;
		// The modulo also covers a place rounded up to exactly colors.length.
		Color from = colors[(int) place % colors.length];
		// After the last colour comes the first, so the gradient loops.
		Color to = colors[((int) place + 1) % colors.length];
		float t = place - (int) place;
		return new Color((int) (from.getRed() + (to.getRed() - from.getRed()) * t), (int) (from.getGreen() + (to.getGreen() - from.getGreen()) * t), (int) (from.getBlue() + (to.getBlue() - from.getBlue()) * t), (int) (from.getAlpha() + (to.getAlpha() - from.getAlpha()) * t));
	}

	// the panel's accent and box colours (our own)
	public static final Element<Color> accent = new Element<>("", new Color(90, 150, 240));
	/**
	 * Taken once from accent's default value.
	 */
	public static final Color ACCENT = accent.getDefaultValue();
	public static final Element<Color> panel = new Element<>("", new Color(35, 35, 40, 230));
}

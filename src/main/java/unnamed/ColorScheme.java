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
}

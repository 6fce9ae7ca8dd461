package unnamed;

/** The size of a widget, and the box drawn behind a tooltip. */
public class WidgetBounds {
	public static int getWidth(Object... args) {
		return ((Button) args[0]).width;
	}

	public static int getHeight(Object... args) {
		return ((Button) args[0]).height;
	}

	/** gui, left, top, right, bottom, fill colour, border colour */
	public static void drawBox(Object... args) {
		int left = (Integer) args[1];
		int top = (Integer) args[2];
		int right = (Integer) args[3];
		int bottom = (Integer) args[4];
		int fill = (Integer) args[5];
		int border = (Integer) args[6];
		// The fill goes first and the four one-pixel border strips go over its edges. The bottom
		// and right strips start at bottom - 1 and right - 1, inside the box.
		ClientFlags.drawRect(new Object[]{left, top, right, bottom, fill});
		ClientFlags.drawRect(new Object[]{left, top, right, top + 1, border});
		ClientFlags.drawRect(new Object[]{left, bottom - 1, right, bottom, border});
		ClientFlags.drawRect(new Object[]{left, top, left + 1, bottom, border});
		ClientFlags.drawRect(new Object[]{right - 1, top, right, bottom, border});
	}
}

package unnamed;

// One row of a ListPanel.
public interface SlotHandler {
	// index, x, y, width, height, mouseX, mouseY, selected: paints the row
	void drawHighlight(Object[] args);

	// index, x, y: places the row without painting it
	void draw(Object[] args);

	// index, mouseX, mouseY, button, relativeX, relativeY: whether the row took the click
	boolean handleClick(Object[] args);

	// index, mouseX, mouseY, button, relativeX, relativeY: the mouse button came up
	void drawEntry(Object[] args);
}

package unnamed;

/** A row of the resource-pack screen's lists: one pack, by its name; a click moves it to the other list. */
public class Option implements ListPanel.SlotHandler {
	private final PackScreen screen;
	private final ResourcePack pack;

	public Option(PackScreen screen, ResourcePack pack) {
		this.screen = screen;
		this.pack = pack;
	}

	public ResourcePack getPack(Object... args) {
		return this.pack;
	}

	// index, x, y, width, height, mouseX, mouseY, selected: the pack's name, framed under the mouse
	@Override
	public void drawHighlight(Object[] args) {
		int x = (Integer) args[1];
		int y = (Integer) args[2];
		int width = (Integer) args[3];
		int height = (Integer) args[4];
		int mouseX = (Integer) args[5];
		int mouseY = (Integer) args[6];
		// The frame shows only while the mouse is over the row, excluding its bottom 4 pixels.
		if (mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height - 4) {
			// The grey rectangle is one pixel larger on each side than the black one drawn over
			// it, which leaves a 1-pixel grey border.
			ClientFlags.drawRect(new Object[]{x - 2, y - 2, x + width - 2, y + height - 2, 0xFF808080});
			ClientFlags.drawRect(new Object[]{x - 1, y - 1, x + width - 3, y + height - 3, 0xFF000000});
		}
		// The name is drawn 2 px in from the left, 6 px above the row's middle, in white with a
		// shadow.
		GameContext.getInstance().fontRenderer.drawStringWithShadow(this.pack.getName(null), x + 2, y + height / 2 - 6, 0xFFFFFF);
	}

	@Override
	public void draw(Object[] args) {
	}

	@Override
	public boolean handleClick(Object[] args) {
		// The click is always taken; the screen decides which list the pack moves to.
		this.screen.move(this);
		return true;
	}

	@Override
	public void drawEntry(Object[] args) {
	}
}

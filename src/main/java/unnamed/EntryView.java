package unnamed;

/** A server found on the local network, in the server list after the saved ones: its name and address. */
public class EntryView implements ListPanel.SlotHandler {
	private final ServerSelectScreen screen;
	private final Catalog.Item item;

	public EntryView(ServerSelectScreen screen, Catalog.Item item) {
		this.screen = screen;
		this.item = item;
	}

	// index, x, y, width, height, mouseX, mouseY, selected
	@Override
	public void drawHighlight(Object[] args) {
		// Only args[1] and args[2] are read: x and y.
		int x = (Integer) args[1];
		int y = (Integer) args[2];
		// The name is drawn white; the address is drawn grey 11 pixels below it.
		this.screen.drawString(new Object[]{this.screen.fontRenderer, this.item.name, x + 2, y + 1, 0xFFFFFF});
		this.screen.drawString(new Object[]{this.screen.fontRenderer, this.item.address, x + 2, y + 12, 0x808080});
	}

	@Override
	public void draw(Object[] args) {
	}

	// index, ...: joins the server
	@Override
	public boolean handleClick(Object[] args) {
		// Any click joins, whatever the index; returning true marks the click as handled.
		this.screen.join(this.item.address);
		return true;
	}

	@Override
	public void drawEntry(Object[] args) {
	}
}

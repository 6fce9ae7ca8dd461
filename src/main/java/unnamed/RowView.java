package unnamed;

/** A saved server's row in the server list: its name, address and pinged status; a click selects it, a second joins. */
public class RowView implements ListPanel.SlotHandler {
	private final ServerSelectScreen screen;
	/**
	 * Entry 0 is the shown name and entry 1 is the address, which is also the key for the pinged
	 * status.
	 */
	private final String[] server;
	private long lastClick;

	public RowView(ServerSelectScreen screen, String[] server) {
		this.screen = screen;
		this.server = server;
	}

	// index, x, y, width, height, mouseX, mouseY, selected
	@Override
	public void drawHighlight(Object[] args) {
		int x = (Integer) args[1];
		int y = (Integer) args[2];
		int width = (Integer) args[3];
		int height = (Integer) args[4];
		if ((Boolean) args[7]) {
			ListPanel.drawSelectionFrame(new Object[]{x, y, width, height});
		}
		this.screen.drawString(new Object[]{this.screen.fontRenderer, this.server[0], x + 2, y + 1, 0xFFFFFF});
		this.screen.drawString(new Object[]{this.screen.fontRenderer, this.server[1], x + 2, y + 12, 0x808080});
		// The line stays empty until a status is stored for this address.
		this.screen.drawString(new Object[]{this.screen.fontRenderer, ServerSelectScreen.STATUS.getOrDefault(this.server[1], ""), x + 2, y + 23, 0xA0A0A0});
	}

	@Override
	public void draw(Object[] args) {
	}

	// index, ...: selects the row; a second click soon after joins the server
	@Override
	public boolean handleClick(Object[] args) {
		long now = GameContext.getSystemTime();
		// Each row keeps its own last click, so clicks on two different rows never count as a
		// double click. The very first click never does either.
		boolean twice = now - this.lastClick < 250L;
		this.lastClick = now;
		this.screen.select(new Object[]{args[0], twice});
		return true;
	}

	@Override
	public void drawEntry(Object[] args) {
	}

	public String[] getServer(Object[] args) {
		return this.server;
	}
}

package unnamed;

import org.lwjgl.input.Mouse;

/**
 * The game's list that shows an online-service list (TileGrid): its rows, drawing and clicks are the owner's, reached
 * through the hooks below (Renderer2 answers them from its own owner).
 */
public class DelegatingLayout extends ListPanel {
	private final TileGrid owner;

	public DelegatingLayout(TileGrid owner, int width, int height, int top, int bottom, int rowHeight) {
		super(GameContext.getInstance(), width, height, top, bottom, rowHeight);
		this.owner = owner;
	}

	@Override
	protected int getRowCount(Object[] args) {
		// The row count is whatever the owner's getLayer returns.
		return this.owner.getLayer(new Object[0]);
	}

	@Override
	public SlotHandler getHandler(Object[] args) {
		return this.rows;
	}

	@Override
	protected boolean isRowSelected(Object[] args) {
		// The owner decides selection from the same args.
		return this.owner.isEnabled(args);
	}

	// the owner's background behind the rows
	protected void drawOwnerBackground() {
		this.owner.onReset(new Object[0]);
	}

	// index, x, y, height, mouseX, mouseY: the owner draws the row
	protected void drawOwnerRow(Object[] args) {
		this.owner.setConfig(args);
	}

	// index, double click, mouseX, mouseY: the owner takes the click
	protected void clickOwnerRow(Object[] args) {
		this.owner.setOptions(args);
	}

	// mouseX, mouseY, partialTicks: the owner's background, then its rows
	public void render(Object[] args) {
		this.drawOwnerBackground();
		// The partial ticks (args[2]) are not passed on.
		this.drawRows(new Object[]{args[0], args[1]});
	}

	public int getX(Object[] args) {
		return this.width;
	}

	public int getY(Object[] args) {
		return this.height;
	}

	public int getZ(Object[] args) {
		return this.rowHeight;
	}

	// the mouse event being handled: the wheel scrolls, a left click goes to the row under the mouse
	public void handleMouse(Object[] args) {
		int wheel = Mouse.getEventDWheel();
		if (wheel != 0) {
			// One wheel event moves half a row whatever its size: 20-pixel rows move 10; up
			// scrolls back, down forward.
			this.scrollBy(new Object[]{wheel > 0 ? -this.rowHeight / 2 : this.rowHeight / 2});
		}
		if (Mouse.getEventButtonState() && Mouse.getEventButton() == 0) {
			// Display pixels are scaled to the list's size, and y is flipped since the mouse
			// counts from the bottom: event y 0 on a 480-high display, list height 240, gives 239.
			int mouseX = Mouse.getEventX() * this.width / this.game.displayWidth;
			int mouseY = this.height - Mouse.getEventY() * this.height / this.game.displayHeight - 1;
			this.tryClickAt(new Object[]{mouseX, mouseY, 0});
		}
	}

	public void scrollBy(Object[] args) {
		// Never below 0; no upper bound is applied here.
		this.scrollOffset = Math.max(0, this.scrollOffset + (Integer) args[0]);
	}

	public int getScrollOffset(Object[] args) {
		return (int) this.scrollOffset;
	}

	// each row: drawn and clicked by the owner
	private final SlotHandler rows = new SlotHandler() {
		// index, x, y, width, height, mouseX, mouseY, selected
		@Override
		public void drawHighlight(Object[] args) {
			// Width (args[3]) and the selected flag are dropped; the owner gets index, x, y,
			// height and mouse.
			DelegatingLayout.this.drawOwnerRow(new Object[]{args[0], args[1], args[2], args[4], args[5], args[6]});
		}

		@Override
		public void draw(Object[] args) {
		}

		// index, mouseX, mouseY, ...
		@Override
		public boolean handleClick(Object[] args) {
			// Always passed as a single click, and always reported handled.
			DelegatingLayout.this.clickOwnerRow(new Object[]{args[0], false, args[1], args[2]});
			return true;
		}

		@Override
		public void drawEntry(Object[] args) {
		}
	};
}

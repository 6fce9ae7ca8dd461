package unnamed;

// A vertically scrolled list of rows of equal height between top and bottom; each row has a SlotHandler.
public abstract class ListPanel {
	protected final GameContext game;
	public int width;
	public int height;
	public int top;
	public int bottom;
	public int left;
	public int right;
	public final int rowHeight;
	public float scrollOffset;
	// whether a short list is centered vertically
	public boolean active = true;
	public boolean centerListVertically = true;
	// whether a header of headerHeight is drawn above the rows (drawIconAt)
	protected boolean hasHeader;
	protected int headerHeight;

	public ListPanel(GameContext game, int width, int height, int top, int bottom, int rowHeight) {
		this.game = game;
		this.width = width;
		this.height = height;
		this.top = top;
		this.bottom = bottom;
		this.rowHeight = rowHeight;
		this.left = 0;
		this.right = width;
	}

	protected abstract int getRowCount(Object[] args);

	public abstract SlotHandler getHandler(Object[] args);

	// hasHeader, headerHeight
	protected void setHeader(Object[] args) {
		this.hasHeader = (Boolean) args[0];
		// Without a header args[1] is ignored and the height is 0, so row positions do not shift.
		this.headerHeight = this.hasHeader ? (Integer) args[1] : 0;
	}

	// x, y, tessellator: draws the header whose top is at y
	protected void drawIconAt(Object[] args) {
	}

	// index: whether the row is drawn as selected
	protected boolean isRowSelected(Object[] args) {
		return false;
	}

	// mouseX, mouseY: each row that lies between top and bottom, by its handler
	public void drawRows(Object[] args) {
		int rowX = this.left + this.width / 2 - this.getRowWidth(new Object[0]) / 2 + 2;
		for (int i = 0; i < this.getRowCount(new Object[0]); i++) {
			// Row i's top sits 4 pixels below the header; top 32, header 0, scroll 0 and rowHeight
			// 36 put row 1 at 72.
			int rowY = this.top + 4 + this.headerHeight - (int) this.scrollOffset + i * this.rowHeight;
			// A row only partly inside top and bottom is skipped whole, not clipped.
			if (rowY >= this.top && rowY + this.rowHeight <= this.bottom) {
				this.getHandler(new Object[]{i}).drawHighlight(new Object[]{i, rowX, rowY, this.getRowWidth(new Object[0]) - 4, this.rowHeight, args[0], args[1], this.isRowSelected(new Object[]{i})});
			}
		}
	}

	// x, y, width, height: the grey frame round a selected row
	public static void drawSelectionFrame(Object[] args) {
		int x = (Integer) args[0], y = (Integer) args[1], width = (Integer) args[2], height = (Integer) args[3];
		// The black rectangle drawn second leaves a one-pixel grey rim. Both bottoms sit above y +
		// height, so the frame ends a little short of the row's bottom.
		ClientFlags.drawRect(new Object[]{x - 2, y - 2, x + width + 2, y + height - 2, 0xFF808080});
		ClientFlags.drawRect(new Object[]{x - 1, y - 1, x + width + 1, y + height - 3, 0xFF000000});
	}

	public int getRowWidth(Object[] args) {
		return 220;
	}

	protected int getScrollbarX(Object[] args) {
		return this.width / 2 + 124;
	}

	// mouseX, mouseY: the row under the mouse, or -1
	public int getRowAt(Object[] args) {
		int mouseX = (Integer) args[0];
		int mouseY = (Integer) args[1];
		int rowLeft = this.left + this.width / 2 - this.getRowWidth(new Object[0]) / 2;
		int rowRight = this.left + this.width / 2 + this.getRowWidth(new Object[0]) / 2;
		// This must stay in step with the rowY formula in drawRows and tryClickAt, or clicks hit
		// the wrong row.
		int offset = mouseY - this.top - this.headerHeight + (int) this.scrollOffset - 4;
		// Integer division truncates toward zero, so slightly negative offsets would give row 0;
		// the offset >= 0 test below rejects them.
		int row = offset / this.rowHeight;
		boolean inside = mouseX < this.getScrollbarX(new Object[0]) && mouseX >= rowLeft && mouseX <= rowRight;
		return inside && offset >= 0 && row < this.getRowCount(new Object[0]) ? row : -1;
	}

	// mouseX, mouseY, button: hands the click to the row under the mouse; whether it took it
	public boolean tryClickAt(Object[] args) {
		int mouseX = (Integer) args[0];
		int mouseY = (Integer) args[1];
		int button = (Integer) args[2];
		// getRowAt does not check top and bottom, so clicks on rows scrolled out of view are
		// refused here.
		if (mouseY < this.top || mouseY > this.bottom) {
			return false;
		}
		int row = this.getRowAt(new Object[]{mouseX, mouseY});
		if (row < 0) {
			return false;
		}
		int rowX = this.left + this.width / 2 - this.getRowWidth(new Object[0]) / 2 + 2;
		int rowY = this.top + 4 + this.headerHeight - (int) this.scrollOffset + row * this.rowHeight;
		// The relative coordinates are measured from rowX, which already includes the 2-pixel
		// inset used when drawing.
		return this.getHandler(new Object[]{row}).handleClick(new Object[]{row, mouseX, mouseY, button, mouseX - rowX, mouseY - rowY});
	}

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
}

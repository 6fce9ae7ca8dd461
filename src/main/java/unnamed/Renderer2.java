package unnamed;

/** The game's list that shows an online-service list (ViewProxy): DelegatingLayout's list, answered by this owner. */
public class Renderer2 extends DelegatingLayout {
	private final ViewProxy owner;

	public Renderer2(ViewProxy owner, int width, int height, int top, int bottom, int rowHeight) {
		// Passes null first; every row question goes to owner through the overrides below.
		super(null, width, height, top, bottom, rowHeight);
		this.owner = owner;
	}

	@Override
	protected int getRowCount(Object[] args) {
		return this.owner.getFlags(new Object[0]);
	}

	@Override
	protected boolean isRowSelected(Object[] args) {
		return this.owner.isEnabled(args);
	}

	@Override
	protected void drawOwnerBackground() {
		this.owner.reset(new Object[0]);
	}

	@Override
	protected void drawOwnerRow(Object[] args) {
		this.owner.applyDefaultLayout(args);
	}

	@Override
	protected void clickOwnerRow(Object[] args) {
		this.owner.setFlagged(args);
	}

	// mouseX, mouseY, partialTicks
	public void apply(Object[] args) {
		this.render(args);
	}

	public int count(Object[] args) {
		return this.width;
	}

	public int size(Object[] args) {
		return this.height;
	}

	// the list's top
	public int offset(Object[] args) {
		return this.top;
	}

	public void flush(Object[] args) {
		this.handleMouse(args);
	}

	public void setLevelValue(Object[] args) {
		this.scrollBy(args);
	}

	public int capacity(Object[] args) {
		return this.getScrollOffset(args);
	}

	// left: where the list starts across
	public void setMode(Object[] args) {
		this.left = (Integer) args[0];
		// right is derived from left, so the width stays the same: left 10 and width 200 give
		// right 210.
		this.right = this.left + this.width;
	}
}

package unnamed;

/** The empty row between the saved servers and the ones found on the local network. */
public class BlankCell implements ListPanel.SlotHandler {
	@Override
	public void drawHighlight(Object[] args) {
	}

	@Override
	public void draw(Object[] args) {
	}

	/**
	 * A click on the blank row selects nothing, so it is reported as not handled.
	 */
	@Override
	public boolean handleClick(Object[] args) {
		return false;
	}

	@Override
	public void drawEntry(Object[] args) {
	}
}

package unnamed;

/**
 * Stand-in for the online service's own screen (not rebuilt): a screen of the service, shown in the game through
 * its proxy DelegatingEntryList; it has nothing to draw and takes no input.
 */
public class PlayerEntityHolder {
	private DelegatingEntryList proxy;

	public DelegatingEntryList getUserSession(Object[] args) {
		if (this.proxy == null) {
			this.proxy = new DelegatingEntryList(this);
		}
		return this.proxy;
	}

	public void onDetach(Object[] args) {
	}

	public void drawQuad(Object[] args) {
	}

	public void drawScreen(Object[] args) {
	}

	public void onTick(Object[] args) {
	}

	public void handleButton(Object[] args) {
	}

	public void onLayout(Object[] args) {
	}

	public void onUpdate(Object[] args) {
	}

	public void onRelease(Object[] args) {
	}

	public void onHover(Object[] args) {
	}

	public void onCount(Object[] args) {
	}

	public void onLoad(Object[] args) {
	}

	public void onSelect(Object[] args) {
	}

	public void onReset(Object[] args) {
	}
}

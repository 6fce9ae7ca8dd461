/*
 * A button that hands its mouse and render events to a SettingsWrapper instead of acting on them
 * itself. Presses that hit the button go to setRange, releases go to setScale, and each render
 * call goes to onRelease. Hover offsets also come from the handler, while getSuperResult still
 * exposes the Button's own value.
 */
package unnamed;

public class ActionButton extends Button {
	private SettingsWrapper handler;

	public ActionButton(SettingsWrapper handler, int x, int y, int id, String text) {
		super(x, y, id, text);
		this.handler = handler;
	}

	public ActionButton(SettingsWrapper handler, int x, int y, int id, String t, int w, int h) {
		super(x, y, id, w, h, t);
		this.handler = handler;
	}

	public int getSpacing(Object... args) {
		return this.id;
	}

	public boolean isEnabled(Object... args) {
		return enabled;
	}

	public void setEnabled(Object... args) {
		boolean value = (Boolean) args[0];
		this.enabled = value;
	}

	public void setLabel(Object... args) {
		String labelValue = (String) args[0];
		this.displayString = labelValue;
	}

	@Override
	public int getWidth(Object... args) {
		return super.getWidth();
	}

	public int getY(Object... args) {
		return this.y;
	}

	@Override
	public boolean mousePressed(Object... args) {
		GameContext ctx = (GameContext) args[0];
		int mouseX = (Integer) args[1];
		int mouseY = (Integer) args[2];
		// The handler only hears presses that Button accepts as hits; the returned result comes
		// from asking Button again with the same context and coordinates.
		if (super.mousePressed(ctx, mouseX, mouseY)) {
			handler.setRange(new Object[]{mouseX, mouseY});
		}
		return (super.mousePressed(ctx, mouseX, mouseY));
	}

	@Override
	public void mouseReleased(Object... args) {
		int mouseX = (Integer) args[0];
		int mouseY = (Integer) args[1];
		// Release is forwarded unconditionally, even when the press did not land on this button.
		handler.setScale(new Object[]{mouseX, mouseY});
	}

	@Override
	public void renderWidget(Object... args) {
		GameContext ctx = (GameContext) args[0];
		int mouseX = (Integer) args[1];
		int mouseY = (Integer) args[2];
		// Nothing is drawn here: the whole render pass is the handler call.
		handler.onRelease(new Object[]{mouseX, mouseY});
	}

	public SettingsWrapper getHandler(Object... args) {
		return handler;
	}

	@Override
	public int getHoverOffset(Object... args) {
		boolean hovered = (Boolean) args[0];
		return handler.getIndex(new Object[]{hovered});
	}

	/**
	 * This bypasses the handler override so callers can still read the base Button hover offset.
	 */
	public int getSuperResult(Object... args) {
		boolean hovered = (Boolean) args[0];
		return super.getHoverOffset(hovered);
	}

	public int getHeight(Object... args) {
		return this.height;
	}
}

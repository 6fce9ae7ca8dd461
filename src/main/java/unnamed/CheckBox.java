package unnamed;

// A button that switches a value on and off, shows it after its label and tells the listener.
public class CheckBox extends Button {
	private final ControlPager.ChangeListener listener;
	private final String label;
	private boolean checked;

	public CheckBox(ControlPager.ChangeListener listener, int id, int x, int y, String label, boolean checked) {
		// The label starts empty and is set once the fields below are filled.
		super(id, x, y, 150, 20, "");
		this.listener = listener;
		this.label = label;
		this.checked = checked;
		// buildLabel reads label and checked, so it must run after they are assigned.
		this.displayString = this.buildLabel();
	}

	private String buildLabel() {
		// For example "Sound: ON", with the label translated first.
		return I18n.format(new Object[]{this.label}) + ": " + (this.checked ? "ON" : "OFF");
	}

	@Override
	public boolean mousePressed(Object... args) {
		// A miss, or a click on a disabled or hidden box, changes nothing.
		if (!super.mousePressed(args)) {
			return false;
		}
		this.checked = !this.checked;
		this.displayString = this.buildLabel();
		if (this.listener != null) {
			// Told only after the label is updated, with the new state. The listener may be null.
			this.listener.onSelectionChanged(new Object[]{this.id, this.checked});
		}
		return true;
	}
}

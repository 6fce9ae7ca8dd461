package unnamed;

// A slider button of a ControlPager page: dragging sets a value between min and max and tells the listener.
public class PageSlider extends Button {
	private final ControlPager.ChangeListener listener;
	private final String label;
	private final float min;
	private final float max;
	private final Style style;
	private float position;
	private boolean dragging;

	public PageSlider(ControlPager.ChangeListener listener, int id, int x, int y, String label, float min, float max, float value, Style style) {
		super(id, x, y, 150, 20, "");
		this.listener = listener;
		this.label = label;
		this.min = min;
		this.max = max;
		this.style = style;
		// position is the value's fraction of the range; min 0, max 10, value 5 gives 0.5. It is
		// not clamped here, and min equal to max gives NaN or infinity.
		this.position = (value - min) / (max - min);
		this.displayString = this.buildLabel();
	}

	public float getValue(Object... args) {
		return this.min + (this.max - this.min) * this.position;
	}

	private String buildLabel() {
		String name = I18n.format(new Object[]{this.label});
		float value = this.getValue();
		return this.style == null ? name + ": " + value : this.style.format(new Object[]{this.id, name, value});
	}

	// follows the mouse while held and tells the listener
	private void moveTo(int mouseX) {
		// Four pixels are left at each end for the knob, so the track is width - 8 = 142 pixels. A
		// mouse at x + 75 gives 71 / 142 = 0.5.
		this.position = (float) (mouseX - (this.x + 4)) / (float) (this.width - 8);
		// Clamped, so dragging past either end holds the value at min or max.
		this.position = Math.max(0.0F, Math.min(1.0F, this.position));
		this.displayString = this.buildLabel();
		if (this.listener != null) {
			this.listener.onValueChanged(new Object[]{this.id, this.getValue()});
		}
	}

	@Override
	public int getHoverOffset(Object... args) {
		return 0;
	}

	@Override
	public void renderWidget(Object... args) {
		int mouseX = (Integer) args[1];
		// While dragging, the value follows the mouse once per frame, from the mouseX given to
		// render.
		if (this.dragging) {
			this.moveTo(mouseX);
		}
		GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
		// The knob is drawn as two 4-wide halves from texture columns 0 and 196, 8 pixels in all.
		int knobX = this.x + (int) (this.position * (float) (this.width - 8));
		this.drawTexturedRect(knobX, this.y, 0, 66, 4, 20);
		this.drawTexturedRect(knobX + 4, this.y, 196, 66, 4, 20);
	}

	@Override
	public boolean mousePressed(Object... args) {
		if (!super.mousePressed(args)) {
			return false;
		}
		this.moveTo((Integer) args[1]);
		this.dragging = true;
		return true;
	}

	@Override
	public void mouseReleased(Object... args) {
		// A release anywhere ends the drag; it is not checked against the slider's bounds.
		this.dragging = false;
	}

	// id, name, value: the slider's label
	public interface Style {
		String format(Object[] args);
	}
}

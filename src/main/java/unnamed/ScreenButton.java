package unnamed;

// The screens' name for a Button.
public class ScreenButton extends Button {
	public ScreenButton(int id, int x, int y, String displayString) {
		super(id, x, y, displayString);
	}
}

package unnamed;

/** A button that shows one of the game's settings and changes it when pressed. */
public class ButtonWidget extends Button {
	private final Container.Setting setting;

	public ButtonWidget(int id, int x, int y, Container.Setting setting, String text) {
		// 150 wide, narrower than the default 200.
		super(id, x, y, 150, 20, text);
		this.setting = setting;
	}

	public Container.Setting getSetting(Object... args) {
		return this.setting;
	}
}

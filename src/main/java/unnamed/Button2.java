package unnamed;

/** A module's on/off setting as a SettingPanel row shows it: its name and its state. */
public final class Button2 {
	private final Element<Boolean> setting;

	public Button2(Element<Boolean> setting) {
		this.setting = setting;
	}

	public String getTitle(Object... args) {
		return this.setting.getName();
	}

	public Boolean getValue(Object... args) {
		return (Boolean) this.setting.getValue();
	}

	public void setValue(Object[] args) {
		// The arguments go to the setting unchanged.
		this.setting.setValue(args);
	}
}

package unnamed;

/** A number setting as a SettingPanel row shows it: the setting and the panel that lays it out. */
public final class ChartModel {
	private final SettingPanel layout;
	private final RangedNumberSetting<?> setting;

	public ChartModel(SettingPanel layout, RangedNumberSetting<?> setting) {
		// Both are kept as given; nothing is copied.
		this.layout = layout;
		this.setting = setting;
	}

	public RangedNumberSetting getSetting(Object[] args) {
		return this.setting;
	}

	public SettingPanel getLayout(Object[] args) {
		return this.layout;
	}
}

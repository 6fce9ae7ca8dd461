package unnamed;

/** The game's settings, kept in the options file. */
public class Container {
	public boolean useVbo = true;
	public boolean useFramebuffer = true;
	public int maxScale;

	public Container(OptionsManager options) {
		OptionEntry scale = options.getEntry("guiScale");
		if (scale != null) {
			this.maxScale = Integer.parseInt(scale.getValue());
		}
	}

	public enum Option {
		RENDER_DISTANCE;

		private float value;

		public void setValue(Object... args) {
			this.value = (Float) args[0];
		}
	}
}

package unnamed;

import org.lwjgl.input.Keyboard;

/** The game's settings, kept in the options file. */
public class Container {
	public boolean useVbo = true;
	public boolean useFramebuffer = true;
	public int maxScale;
	public boolean fancyGraphics = true;
	public boolean hideGui;
	public boolean debugEnabled;
	public boolean showDebugInfo = true;
	public int thirdPersonView;
	public Context.ChatVisibility chatVisibility = Context.ChatVisibility.FULL;
	public float chatOpacity = 1.0F;
	public float chatScale = 1.0F;
	public float chatWidth = 1.0F;
	public float chatHeightFocused = 1.0F;
	public float chatHeightUnfocused = 0.44366196F;
	public KeyInput advancedTooltips = new KeyInput(Keyboard.KEY_TAB);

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
